/*
 * Mutable holder of a user's profile: id, name, email, mobile, date of birth, bio, image url and
 * an int type, each with a getter and a setter. The three status flags are read-only.
 */
package co.valmera.app.data.model.base;

public class UserBaseModel {
    private int id;
    private String name;
    private String email;
    private String mobile;
    /**
     * dob is kept as a raw string; nothing here parses or checks its format.
     */
    private String dob;
    private String bio;
    private String imageUrl;
    private int type;
    /**
     * These three flags are boxed Integers, so an absent value stays null rather than 0. Unboxing
     * a null one throws NullPointerException.
     */
    private Integer isVerified;
    private Integer isEmailVerified;
    private Integer isAccountLocked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getIsVerified() {
        return isVerified;
    }

    public Integer getIsEmailVerified() {
        return isEmailVerified;
    }

    public Integer getIsAccountLocked() {
        return isAccountLocked;
    }
}
