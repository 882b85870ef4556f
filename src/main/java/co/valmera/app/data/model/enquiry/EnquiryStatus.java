package co.valmera.app.data.model.enquiry;

/** An enquiry status the list can be filtered by (open, converted, ...); selected ones are sent. */
public class EnquiryStatus {
    private final String value;
    private final boolean isSelected;

    /**
     * Both fields are final, so changing a selection means building a new status.
     */
    public EnquiryStatus(String value, boolean isSelected) {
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
