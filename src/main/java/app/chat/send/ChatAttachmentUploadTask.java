/*
 * Uploads a chat message's local attachment on a background thread and reports the outcome through
 * the ResultReceiver carried in the Message's Bundle. doInBackground unpacks the message and calls
 * uploadMessageAttachment. That method first asks the backend, through uploadAttachment, for a
 * signed URL and key, then hands the file to S3Uploader. The S3Uploader listener sends result 1
 * with the attachment URL set, or result 2 with status NOT_SENT. After the upload call returns,
 * the optional UploadCallback receives msg.arg1.
 */
package app.chat.send;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import app.data.DataManager;

import app.ui.common.files.transfer.UploadListener;

import app.utils.FileUtils;
import app.utils.S3Uploader;
import app.utils.TimeUtils;
import app.utils.UploadUtils;

import co.valmera.app.data.model.chatV2.MessageStatus;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.s3Upload.UploadResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ChatAttachmentUploadTask extends AsyncTask<Message, Void, Void> {
    public static String TAG = ChatAttachmentUploadTask.class.getSimpleName();
    public DataManager dataManager;
    /**
     * Optional; set through setCallback and checked for null before use.
     */
    public UploadCallback callback;

    public ChatAttachmentUploadTask(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public Void doInBackground(Message... messages) {
        // Only the first Message is read; any further arguments are ignored.
        Message msg = messages[0];
        Bundle bundle = msg.getData();
        // These Bundle keys must match what the sender stores. If the message is missing, nothing
        // is uploaded and no result is sent, but the callback still fires.
        ResultReceiver resultReceiver = bundle.getParcelable("param_result_receiver");
        MessageV2 chatMessage = bundle.getParcelable("param_message");
        if (chatMessage != null) {
            try {
                // A null or empty local path skips the upload, so the receiver gets no result for
                // that message.
                if (!TextUtils.isEmpty(chatMessage.getMessageAttachmentLocalPath())) {
                    uploadMessageAttachment(chatMessage, resultReceiver);
                }
            } catch (Exception e) {
                // Any exception during upload is logged and the message reported not sent.
                TimeUtils.logException(e);
                chatMessage.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
                Bundle data = new Bundle();
                data.putParcelable("message", chatMessage);
                resultReceiver.send(2, data);
            }
        }
        // Runs after the upload attempt whether it succeeded, failed or was skipped; arg1 is
        // passed on unchanged.
        if (callback != null) {
            callback.onProgress(msg.arg1);
        }
        return null;
    }

    public UploadResponseModel uploadAttachment(JsonObject multiPartFile) {
        // Retrofit's execute blocks until the response arrives, so this must stay off the main
        // thread.
        Call<UploadResponseModel> call = dataManager.uploadFile(dataManager.getAccessToken(), multiPartFile);
        Response<UploadResponseModel> response = null;
        try {
            response = call.execute();
            // Only a 200 returns the body. A 401 is passed to RetrofitException.handle and then
            // yields null, and any other code or an IOException also yields null; the caller
            // treats null as failure.
            if (response.code() == 200) {
                return response.body();
            } else if (response.code() == 401) {
                RetrofitException retrofitException = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                retrofitException.handle();
            }

        } catch (IOException e) {
        }
        return null;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }


    public final void uploadMessageAttachment(MessageV2 message, ResultReceiver receiver) {
        File file = new File(message.getMessageAttachmentLocalPath());
        UploadResponseModel uploadResponseModel = uploadAttachment(UploadUtils.createPart(FileUtils.getContentType(file), 1, false));
        // A null response, null data or an empty list all count as failure. The message is marked
        // NOT_SENT and reported without contacting S3.
        if (uploadResponseModel == null || uploadResponseModel.getData() == null || uploadResponseModel.getData().size() <= 0) {
            Log.d(TAG, "Uploaded failed : Unable to get S3 Url");
            message.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
            Bundle data = new Bundle();
            data.putParcelable("message", message);
            // result code 2 reports a failed upload, 1 a finished one
            receiver.send(2, data);
            return;
        }

        // Only the first data entry is used; its signed URL and key go to S3Uploader with the
        // file's content type.
        S3Uploader s3Uploader = new S3Uploader(file,
                uploadResponseModel.getData().get(0).getUploadSignedUrl(),
                uploadResponseModel.getData().get(0).getKey(),
                FileUtils.getContentType(file),
                dataManager);
        // The listener is attached before upload() so that every outcome reaches the receiver.
        s3Uploader.setUploadListener(new UploadListener() {
            @Override
            public void onSuccess(Attachment attachment) {
                Log.d(TAG, attachment.getFileName() + " uploaded");
                // On success only the URL is set; the message status is left as it was.
                message.setMessageAttachmentUrl(attachment.getUrl());
                Bundle data = new Bundle();
                data.putParcelable("message", message);
                receiver.send(1, data);
            }

            @Override
            public void onFailure(Exception e) {
                Log.d(TAG, "Uploaded failed");
                message.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
                Bundle data = new Bundle();
                data.putParcelable("message", message);
                receiver.send(2, data);
            }

            // Byte progress from S3Uploader is dropped; UploadCallback only ever gets msg.arg1.
            @Override
            public void onProgress(Long progress) {

            }
        });

        s3Uploader.upload();
    }

    public interface UploadCallback {
        void onProgress(int value);
    }
}
