package co.valmera.app.data.model.wellenia.liveClasses;

public class LiveClassesMainResponseModel {
}
