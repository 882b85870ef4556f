package co.valmera.app.data.model.enquiry;

/** A follow-up type the list can be filtered by (call, visit, ...); an option like a status. */
public class EnquiryFollowup extends EnquiryStatus {

    /**
     * Adds no state; only its type sets it apart from EnquiryStatus.
     */
    public EnquiryFollowup(String value, boolean isSelected) {
        super(value, isSelected);
    }
}
