/*
 * Types CardResponse with CardContent: data gives a title and item strings, newPosition an
 * optional move.
 */
package co.valmera.app.data.model.wellenia.Continue;

import co.valmera.app.data.model.wellenia.cards.CardContent;
import co.valmera.app.data.model.wellenia.cards.CardResponse;

public class ContinueBaseResponseModel extends CardResponse<CardContent> {
}
