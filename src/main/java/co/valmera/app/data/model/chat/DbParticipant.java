package co.valmera.app.data.model.chat;

/** A member of a conversation; an admin may delete any message in it. */
public class DbParticipant {
    private String userId;
    private String name;
    private int isAdmin;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * Only exactly 1 counts; 0, a missing value or any other number gives false.
     */
    public boolean isAdmin() {
        return isAdmin == 1;
    }
}
