package co.valmera.app.data.model.grow.common;

public class PosterFilterTagsResponseModel {
}
