/*
 * Fixes CardResponse's payload to CardContent, a title plus a list of item strings.
 */
package co.valmera.app.data.model.wellenia.Info;

import co.valmera.app.data.model.wellenia.cards.CardContent;
import co.valmera.app.data.model.wellenia.cards.CardResponse;

public class InfoBaseResponseModel extends CardResponse<CardContent> {
}
