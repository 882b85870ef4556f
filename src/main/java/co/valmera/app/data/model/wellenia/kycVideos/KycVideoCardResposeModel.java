package co.valmera.app.data.model.wellenia.kycVideos;

public class KycVideoCardResposeModel {
}
