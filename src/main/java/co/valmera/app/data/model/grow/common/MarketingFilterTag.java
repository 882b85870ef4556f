package co.valmera.app.data.model.grow.common;

/** A filter chip of the marketing pages: a poster category or a video-template category. */
public class MarketingFilterTag {
    /**
     * Primitive, so a missing id reads 0 rather than null.
     */
    private int id;
    private String displayName;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected is the only field with a setter, so it is the one the client changes after parsing.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
