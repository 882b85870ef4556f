/*
 * ConversationModelV2 declares no fields or methods, so it carries no data.
 */
package co.valmera.app.data.model.chatV2;

public class ConversationModelV2 {
}
