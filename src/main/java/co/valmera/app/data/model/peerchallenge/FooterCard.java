/*
 * Type of BatchTests.canWinCard; its body declares no fields or methods.
 */
package co.valmera.app.data.model.peerchallenge;

public class FooterCard {
}
