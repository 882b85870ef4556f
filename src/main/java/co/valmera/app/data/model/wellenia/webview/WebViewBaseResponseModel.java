/*
 * Fixes CardResponse's payload to CardContent, a title plus a list of item strings.
 */
package co.valmera.app.data.model.wellenia.webview;

import co.valmera.app.data.model.wellenia.cards.CardContent;
import co.valmera.app.data.model.wellenia.cards.CardResponse;

public class WebViewBaseResponseModel extends CardResponse<CardContent> {
}
