package app.utils;

import com.google.gson.JsonObject;

public final class UploadUtils {

    private UploadUtils() {
    }

    /** The request for upload slots: how many files of which type, and whether they are public. */
    public static JsonObject createPart(String contentType, int count, boolean isPublic) {
        JsonObject part = new JsonObject();
        part.addProperty("contentType", contentType);
        part.addProperty("count", count);
        part.addProperty("isPublic", isPublic);
        return part;
    }
}
