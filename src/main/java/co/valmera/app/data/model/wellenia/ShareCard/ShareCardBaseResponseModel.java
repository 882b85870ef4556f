package co.valmera.app.data.model.wellenia.ShareCard;

public class ShareCardBaseResponseModel {
}
