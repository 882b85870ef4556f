package co.valmera.app.data.model.wellenia.ActionCarousel;

public class ActionCarouselBaseResponseModel {
}
