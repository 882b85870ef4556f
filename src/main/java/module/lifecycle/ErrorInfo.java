package module.lifecycle;

import com.conviva.api.Client;

/**
 * Message and severity pair describing one reported error.
 */
public class ErrorInfo {
    public String message;
    public Client.ErrorSeverity severity;

    /**
     * Constructor class for specifying an error.
     * @param message: error message
     * @param severity: severity of the error
     */
    public ErrorInfo(String message, Client.ErrorSeverity severity) {
        this.message = message;
        this.severity = severity;
    }

    public String getMessage() {
        return message;
    }

    public Client.ErrorSeverity getSeverity() {
        return severity;
    }
}
