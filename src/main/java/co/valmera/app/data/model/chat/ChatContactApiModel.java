/*
 * ChatContactApiModel declares no members, so an instance holds nothing.
 */
package co.valmera.app.data.model.chat;

public class ChatContactApiModel {
}
