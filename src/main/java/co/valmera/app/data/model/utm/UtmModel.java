/*
 * A tracking model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.utm;

public class UtmModel {
}
