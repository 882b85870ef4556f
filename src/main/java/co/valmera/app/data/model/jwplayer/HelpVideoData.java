/*
 * A player model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.jwplayer;

public class HelpVideoData {
}
