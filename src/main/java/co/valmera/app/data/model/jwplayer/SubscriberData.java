package co.valmera.app.data.model.jwplayer;

/** The watch activity the player saves for the next sync (activityType "count" has no duration). */
public class SubscriberData {
    /**
     * Boxed, so any value left unset stays null rather than 0.
     */
    public Integer courseId;
    public Integer contentId;
    public String contentType;
    public String activityType;
    public String sourceType;
    public Integer duration;
    public Integer lastSeek;
}
