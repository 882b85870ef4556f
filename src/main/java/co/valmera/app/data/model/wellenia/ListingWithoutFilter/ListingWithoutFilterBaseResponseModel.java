/*
 * Types CardResponse with CardContent: data gives a title and a list of item strings, newPosition
 * an optional move.
 */
package co.valmera.app.data.model.wellenia.ListingWithoutFilter;

import co.valmera.app.data.model.wellenia.cards.CardContent;
import co.valmera.app.data.model.wellenia.cards.CardResponse;

public class ListingWithoutFilterBaseResponseModel extends CardResponse<CardContent> {
}
