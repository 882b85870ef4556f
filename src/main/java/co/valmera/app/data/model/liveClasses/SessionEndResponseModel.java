package co.valmera.app.data.model.liveClasses;

import co.valmera.app.ui.common.appSharability.data.AppSharingData;

/** The answer to ending a live session: its status and the sharing prompt to show after it. */
public class SessionEndResponseModel {
    private String status;
    /**
     * responseData and its shareabilityDialog are each null when absent, so check both.
     */
    private ResponseData responseData;

    public String getStatus() {
        return status;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {
        private AppSharingData shareabilityDialog;

        public AppSharingData getShareabilityDialog() {
            return shareabilityDialog;
        }
    }
}
