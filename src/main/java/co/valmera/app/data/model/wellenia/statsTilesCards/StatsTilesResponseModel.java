package co.valmera.app.data.model.wellenia.statsTilesCards;

public class StatsTilesResponseModel {
}
