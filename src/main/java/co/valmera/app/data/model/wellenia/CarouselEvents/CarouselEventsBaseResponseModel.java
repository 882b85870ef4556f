package co.valmera.app.data.model.wellenia.CarouselEvents;

public class CarouselEventsBaseResponseModel {
}
