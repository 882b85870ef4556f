package co.valmera.app.data.model.wellenia.ezcred;

public class EzCredCardResposeModel {
}
