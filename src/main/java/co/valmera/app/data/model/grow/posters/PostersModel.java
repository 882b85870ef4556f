package co.valmera.app.data.model.grow.posters;

public class PostersModel {
}
