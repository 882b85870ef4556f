/*
 * Models the signed-in user and turns a JSON object into the subclass for the user's role.
 * parseUserDetails reads user.type, picks the tutor, student, parent or guest class, or falls back
 * to this base class, then has Gson fill that class from the whole object. Static helpers map
 * missing notification counts and flags to defaults.
 */
package co.valmera.app.data.model.login_signup_otp;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.utils.AppConstants;

/** The signed-in user as the server describes them; each user type has its own subclass. */
public class UserLoginDetails {
    private UserBaseModel user;
    private Integer notificationCount;
    private OrganizationDetails organizationDetails;

    public UserBaseModel getUser() {
        return user;
    }

    public void setUser(UserBaseModel user) {
        this.user = user;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }

    public OrganizationDetails getOrganizationDetails() {
        return organizationDetails;
    }

    public void setOrganizationDetails(OrganizationDetails organizationDetails) {
        this.organizationDetails = organizationDetails;
    }

    /** The details as the subclass of the user's type; null without a user. */
    public static UserLoginDetails parseUserDetails(JsonObject json) {
        // Returns null for a null object or one without a user key; a user object without a type,
        // or with a non-numeric type, still throws on the next line.
        if (json == null || !json.has("user")) return null;
        int type = json.getAsJsonObject("user").get("type").getAsInt();
        // For example, a type equal to the STUDENT role value yields StudentLoginDetails, while an
        // unmatched type yields plain UserLoginDetails and loses the role-specific fields.
        Class<? extends UserLoginDetails> kind = type == AppConstants.ROLE_TYPE.TUTOR.getValue() ? TutorLoginDetails.class
                : type == AppConstants.ROLE_TYPE.STUDENT.getValue() ? StudentLoginDetails.class
                : type == AppConstants.ROLE_TYPE.PARENT.getValue() ? ParentLoginDetails.class
                : type == AppConstants.ROLE_TYPE.GUEST.getValue() ? GuestLoginDetails.class : UserLoginDetails.class;
        // A new Gson is built on each call; Gson fills fields by reflection, so GuestLoginDetails,
        // which has no no-argument constructor, is created without its constructor running.
        return new Gson().fromJson(json, kind);
    }

    /**
     * details must be non-null; a null argument throws NullPointerException.
     */
    public static int parseIsVoiceNotesEnabled(OrganizationDetails details) {
        return orNo(details.getIsVoiceNotesEnabled());
    }

    public static int parseIsNotificationEnabled(OrganizationDetails details) {
        return orNo(details.getIsNotificationEnabled());
    }

    /**
     * A missing count becomes 0.
     */
    public static int parseNotificationCount(UserLoginDetails details) {
        return details.getNotificationCount() == null ? 0 : details.getNotificationCount();
    }

    /**
     * Maps null to the NO status value and passes any other value, including unrecognised ones,
     * through unchanged.
     */
    private static int orNo(Integer status) {
        return status == null ? AppConstants.STATUS.NO.getValue() : status;
    }
}
