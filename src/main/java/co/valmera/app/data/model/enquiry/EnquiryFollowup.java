package co.valmera.app.data.model.enquiry;

/** A follow-up type the list can be filtered by (call, visit, ...); selected ones are sent. */
public class EnquiryFollowup {
    private final String value;
    private final boolean isSelected;

    public EnquiryFollowup(String value, boolean isSelected) {
        this.value = value;
        this.isSelected = isSelected;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
