/*
 * Binds CardResponse to CardContent, so this card's data holds a title and string items.
 */
package co.valmera.app.data.model.wellenia.StaggeredText;

import co.valmera.app.data.model.wellenia.cards.CardContent;
import co.valmera.app.data.model.wellenia.cards.CardResponse;

public class StaggeredTextBaseResponseModel extends CardResponse<CardContent> {
}
