/*
 * Fixes CardResponse's payload to CardContent: data carries a title and a list of item strings.
 */
package co.valmera.app.data.model.wellenia.CarouselFeaturedCard;

import co.valmera.app.data.model.wellenia.cards.CardContent;
import co.valmera.app.data.model.wellenia.cards.CardResponse;

public class CarouselFeaturedCardBaseResponseModel extends CardResponse<CardContent> {
}
