/*
 * A video-template model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.grow.videos;

public class Scene {
}
