package co.valmera.app.data.model.wellenia.ContentCarousel;

public class ContentCarouselBaseResponseModel {
}
