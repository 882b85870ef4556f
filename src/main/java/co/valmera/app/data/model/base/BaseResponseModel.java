package co.valmera.app.data.model.base;

/** The answer of a call that returns no data: its status and the server's message. */
public class BaseResponseModel {
    /**
     * There are no setters; both fields are null when not set.
     */
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
