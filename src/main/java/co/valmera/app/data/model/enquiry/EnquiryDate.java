package co.valmera.app.data.model.enquiry;

/** An activity date the list can be filtered by (today, overdue, ...); an option like a status. */
public class EnquiryDate extends EnquiryStatus {

    /**
     * Adds no state; only its type sets it apart from EnquiryStatus.
     */
    public EnquiryDate(String value, boolean isSelected) {
        super(value, isSelected);
    }
}
