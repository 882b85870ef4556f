package co.valmera.app.data.model.wellenia.safetynet;

public class SafetyNetBaseResponseModel {
}
