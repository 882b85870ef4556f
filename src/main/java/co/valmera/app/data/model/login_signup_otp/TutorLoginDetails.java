/*
 * Tutor details: the tutor id plus premium type, expiry and status, on top of the shared
 * UserLoginDetails fields. parseUserDetails picks this class for the TUTOR role value.
 */
package co.valmera.app.data.model.login_signup_otp;

public class TutorLoginDetails extends UserLoginDetails {
    private int tutorId;
    private String premiumType;
    /**
     * Primitive fields default to 0 when never set, so a 0 expiry or status cannot be told apart
     * from a missing one.
     */
    private long premiumExpiry;
    private int premiumStatus;

    public int getTutorId() {
        return tutorId;
    }

    public void setTutorId(int tutorId) {
        this.tutorId = tutorId;
    }

    public String getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(String premiumType) {
        this.premiumType = premiumType;
    }

    public long getPremiumExpiry() {
        return premiumExpiry;
    }

    public void setPremiumExpiry(long premiumExpiry) {
        this.premiumExpiry = premiumExpiry;
    }

    public int getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(int premiumStatus) {
        this.premiumStatus = premiumStatus;
    }
}
