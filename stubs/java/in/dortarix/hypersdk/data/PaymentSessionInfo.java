package in.dortarix.hypersdk.data;

import java.util.UUID;

/** Stand-in for the payment SDK's session info (not served by any registry): one id per SDK session. */
public class PaymentSessionInfo {
    private final String sessionId = UUID.randomUUID().toString();
    private String godelDisabled;

    public String getSessionId() {
        return sessionId;
    }

    public void setGodelDisabled(String reason) {
        godelDisabled = reason;
    }
}
