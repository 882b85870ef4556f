package co.valmera.app.data.model.chatV2;

/** A user one can chat with. */
public class ChatUser {
}
