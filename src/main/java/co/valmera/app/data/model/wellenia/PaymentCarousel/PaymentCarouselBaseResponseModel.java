package co.valmera.app.data.model.wellenia.PaymentCarousel;

public class PaymentCarouselBaseResponseModel {
}
