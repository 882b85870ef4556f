/*
 * Binds CardResponse to InlineVideoModel, so data holds the inline-video card's fields.
 */
package co.valmera.app.data.model.wellenia.inlineVideo;

import co.valmera.app.data.model.wellenia.cards.CardResponse;

public class InlineVideoResponseModel extends CardResponse<InlineVideoModel> {
}
