package co.valmera.app.data.model.wellenia.gamesListing;

public class GamesCardResposeModel {
}
