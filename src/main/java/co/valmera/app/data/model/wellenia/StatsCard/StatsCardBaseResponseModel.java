package co.valmera.app.data.model.wellenia.StatsCard;

public class StatsCardBaseResponseModel {
}
