package co.valmera.app.data.model.common.deeplink;

/**
 * Where a link in the app leads: a screen and its parameters, as the server sends them.
 */
public class DeeplinkModel {
    public String screen;
    public String paramOne;
    public String paramTwo;
    public String paramThree;
    public String paramTracking;
    public String paramSource;
    public String clickSource;
}
