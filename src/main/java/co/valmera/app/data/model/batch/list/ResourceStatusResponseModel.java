package co.valmera.app.data.model.batch.list;

/** Whether a video is among a batch's resources: status 1 (yes) or 0. */
public class ResourceStatusResponseModel {
    private String youtubeKey;
    /**
     * A missing status reads as 0, the same as "not a resource".
     */
    private int status;

    public String getYoutubeKey() {
        return youtubeKey;
    }

    public void setYoutubeKey(String youtubeKey) {
        this.youtubeKey = youtubeKey;
    }

    public int getStatus() {
        return status;
    }
}
