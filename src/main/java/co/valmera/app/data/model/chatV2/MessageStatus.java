package co.valmera.app.data.model.chatV2;

/** Where a chat message stands: still going out, sent, or failed to send. */
public enum MessageStatus {
    /**
     * Stored values come from getStatus(), not ordinal(). Reordering the constants keeps the
     * stored numbers, but changing the numbers does not.
     */
    SENT(0), SENDING(1), NOT_SENT(2);

    private final int status;

    MessageStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
