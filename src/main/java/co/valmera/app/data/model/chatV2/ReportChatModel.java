package co.valmera.app.data.model.chatV2;

/** The server's answer to a reported conversation. */
public class ReportChatModel {
}
