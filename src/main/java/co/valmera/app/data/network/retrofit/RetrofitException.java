package co.valmera.app.data.network.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed call: an HTTP error (with the server's status and the message from its error body), a
 * network failure, or an unexpected error. statusCode is -1 when there was no HTTP response.
 */
public class RetrofitException extends RuntimeException {

    /**
     * This is -1 for network and unexpected errors, and for httpError without a response.
     */
    private final int statusCode;
    private final String errorMessage;

    private RetrofitException(String message, int statusCode, String errorMessage, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
    }

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        // A null response gives status -1 and no error message, the same as a network failure.
        if (response == null) return new RetrofitException("No response from " + url, -1, null, null);
        // For a 404 with reason "Not Found", the message reads "404 Not Found from " followed by
        // the url.
        return new RetrofitException(response.code() + " " + response.message() + " from " + url, response.code(),
                readErrorMessage(response), null);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), -1, null, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), -1, null, exception);
    }

    /** The "message" of a JSON error body such as {"message": "..."}; null when there is none. */
    private static String readErrorMessage(Response<?> response) {
        try {
            // An OkHttp body can be read only once, so its text is consumed here and kept only as
            // errorMessage.
            if (response.errorBody() == null) return null;
            JsonElement body = JsonParser.parseString(response.errorBody().string());
            if (!body.isJsonObject()) return null;
            JsonObject error = body.getAsJsonObject();
            // A number or boolean "message" comes back as its text; an object or array throws and
            // ends as null.
            return error.has("message") && !error.get("message").isJsonNull() ? error.get("message").getAsString() : null;
        } catch (IOException | RuntimeException e) {
            // A body that cannot be read or is not valid JSON yields null instead of failing the
            // error path.
            return null;
        }
    }

    /** The handling of a failure that no screen shows, such as a background upload's: it is logged. */
    public void handle() {
        // The exception is passed as the throwable, so its stack trace and cause are logged too.
        android.util.Log.w("RetrofitException", getMessage(), this);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
