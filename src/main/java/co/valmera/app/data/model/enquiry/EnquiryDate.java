package co.valmera.app.data.model.enquiry;

/** An activity date the list can be filtered by (today, overdue, ...); selected ones are sent. */
public class EnquiryDate {
    private final String value;
    private final boolean isSelected;

    public EnquiryDate(String value, boolean isSelected) {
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
