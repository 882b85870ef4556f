package app.ui.common.files.transfer;

import co.valmera.app.data.model.notices.history.Attachment;

/** What an upload reports: the stored attachment, or why it failed. */
public interface UploadListener {
    /**
     * Only one of onSuccess and onFailure ends an upload's report.
     */
    void onSuccess(Attachment attachment);

    void onFailure(Exception e);

    void onProgress(Long progress);
}
