package co.valmera.app.ui.common.appSharability.data;

public class AppSharingData {
    private String id;
    private String text;

    /**
     * With no setters or constructor, both fields stay null unless they are filled reflectively.
     */
    public String getId() {
        return id;
    }

    /** The prompt shown to the user. */
    public String getText() {
        return text;
    }
}
