package app.utils;

import app.data.DataManager;
import app.ui.common.files.transfer.UploadListener;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.network.retrofit.RetrofitException;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Puts a file to a url signed for its upload and reports to the listener the attachment it became,
 * kept under key at the url without its signature.
 */
public class S3Uploader {
    private final File file;
    private final String url;
    private final String key;
    private final String contentType;
    private final DataManager dataManager;
    private UploadListener uploadListener;

    public S3Uploader(File file, String url, String key, String contentType, DataManager dataManager) {
        this.file = file;
        this.url = url;
        this.key = key;
        this.contentType = contentType;
        this.dataManager = dataManager;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /** Uploads on the calling thread, which must not be the main one. */
    public void upload() {
        try {
            RequestBody body = RequestBody.create(MediaType.parse(contentType), file);
            Response<ResponseBody> response = dataManager.putUrlContent(url, body, contentType).execute();
            if (!response.isSuccessful()) {
                throw RetrofitException.httpError(url, response, null);
            }
            uploadListener.onProgress(file.length());
            uploadListener.onSuccess(new Attachment(file.getName(), contentType, key, url.split("\\?")[0]));
        } catch (Exception e) {
            uploadListener.onFailure(e);
        }
    }
}
