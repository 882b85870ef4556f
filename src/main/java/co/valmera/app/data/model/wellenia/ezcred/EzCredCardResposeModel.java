/*
 * Fixes CardResponse's payload to CardContent, a title plus a list of item strings.
 */
package co.valmera.app.data.model.wellenia.ezcred;

import co.valmera.app.data.model.wellenia.cards.CardContent;
import co.valmera.app.data.model.wellenia.cards.CardResponse;

public class EzCredCardResposeModel extends CardResponse<CardContent> {
}
