package co.valmera.app.data.model.wellenia.ListingWithoutFilter;

public class ListingWithoutFilterBaseResponseModel {
}
