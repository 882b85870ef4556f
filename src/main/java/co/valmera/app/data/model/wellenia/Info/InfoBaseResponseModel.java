package co.valmera.app.data.model.wellenia.Info;

public class InfoBaseResponseModel {
}
