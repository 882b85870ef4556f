package co.valmera.app.data.model.s3Upload;

import java.util.List;

/** Upload slots: each a url signed for one upload of a file, and the key it is stored under. */
public class UploadResponseModel {
    /**
     * Null when the response carries no slots.
     */
    private List<Slot> data;

    public List<Slot> getData() {
        return data;
    }

    /**
     * Each url is signed for one upload; store the file under key.
     */
    public static class Slot {
        private String uploadSignedUrl;
        private String key;

        public String getUploadSignedUrl() {
            return uploadSignedUrl;
        }

        public String getKey() {
            return key;
        }
    }
}
