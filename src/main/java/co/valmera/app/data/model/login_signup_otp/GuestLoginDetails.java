/*
 * Guest details: a guest id fixed at construction, added to the shared UserLoginDetails fields.
 */
package co.valmera.app.data.model.login_signup_otp;

public class GuestLoginDetails extends UserLoginDetails {
    private int guestId;

    public int getGuestId() {
        return guestId;
    }

    public GuestLoginDetails(int guestId) {
        this.guestId = guestId;
    }
}
