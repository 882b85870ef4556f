package co.valmera.app.data.model.tabs;

public class BottomTabsResponse {
}
