/*
 * Fixes CardResponse's payload to CardContent: data carries a title and a list of item strings.
 */
package co.valmera.app.data.model.wellenia.CarouselCardsWithText;

import co.valmera.app.data.model.wellenia.cards.CardContent;
import co.valmera.app.data.model.wellenia.cards.CardResponse;

public class CarouselCardsWithTextBaseResponseModel extends CardResponse<CardContent> {
}
