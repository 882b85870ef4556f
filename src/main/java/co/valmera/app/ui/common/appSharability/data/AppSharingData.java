package co.valmera.app.ui.common.appSharability.data;

public class AppSharingData {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
