package co.valmera.app.data.model.grow.videos;

import java.util.List;

/** A page of video templates; toClear is set by the view model, not sent by the server. */
public class VideoTemplates {
    /**
     * Transient, so Gson neither reads nor writes it; every parsed page starts false.
     */
    private transient boolean toClear;
    private String status;
    /**
     * Null when the response omits the key.
     */
    private List<VideoTemplate> videoTemplates;

    public boolean getToClear() {
        return toClear;
    }

    public void setToClear(boolean toClear) {
        this.toClear = toClear;
    }

    public String getStatus() {
        return status;
    }

    public List<VideoTemplate> getVideoTemplates() {
        return videoTemplates;
    }
}
