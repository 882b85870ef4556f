package co.valmera.app.data.model.wellenia.webview;

public class WebViewBaseResponseModel {
}
