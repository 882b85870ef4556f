package co.valmera.app.data.model.wellenia.EmptyResource;

public class EmptyResourceBaseResponseModel {
}
