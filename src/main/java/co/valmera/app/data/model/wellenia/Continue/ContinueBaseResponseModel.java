package co.valmera.app.data.model.wellenia.Continue;

public class ContinueBaseResponseModel {
}
