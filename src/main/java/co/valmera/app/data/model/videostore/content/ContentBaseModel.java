/*
 * A read-only content item that mixes general fields (id, name, description, status, url) with
 * video fields: a key, a host, a text duration and a millisecond duration, the last seek position,
 * and view-limit counts and durations. Boxed types let absent values stay null, while id is an int
 * that defaults to 0.
 */
package co.valmera.app.data.model.videostore.content;

/** One item of a course or batch content list. */
public class ContentBaseModel {
    private int id;
    private String name;
    private String description;
    private Integer status;
    private String url;
    private String vidKey;
    /**
     * Two durations are kept, text and milliseconds; nothing here converts one into the other, so
     * they can disagree.
     */
    private String duration;
    private Long durationInMiliSecond;
    private String host;
    /**
     * Nullable; unboxing a null Long or Integer from these getters into a primitive throws
     * NullPointerException.
     */
    private Long lastSeek;
    private Integer videoCountAvailable;
    private Long videoDurationAvailable;
    private Long videoMaxDuration;
    private Integer videoMaxCount;
    private Integer securedDownloads;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getVidKey() {
        return vidKey;
    }

    public String getDuration() {
        return duration;
    }

    public Long getDurationInMiliSecond() {
        return durationInMiliSecond;
    }

    public String getHost() {
        return host;
    }

    public Long getLastSeek() {
        return lastSeek;
    }

    public Integer getVideoCountAvailable() {
        return videoCountAvailable;
    }

    public Long getVideoDurationAvailable() {
        return videoDurationAvailable;
    }

    public Long getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public Integer getVideoMaxCount() {
        return videoMaxCount;
    }

    public Integer getSecuredDownloads() {
        return securedDownloads;
    }
}
