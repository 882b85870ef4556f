/*
 * A free-resources model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.freeresources;

public class NewAddedTagModel {
}
