package co.valmera.app.data.model.grow.videos;

/** The answer to creating a video: its status and the video made. */
public class CreateVideoTemplateResponseModel {
    private String status;
    /**
     * Null when the response carries no video, so check it before reading it.
     */
    private MyVideoTemplateModel data;

    public String getStatus() {
        return status;
    }

    public MyVideoTemplateModel getData() {
        return data;
    }
}
