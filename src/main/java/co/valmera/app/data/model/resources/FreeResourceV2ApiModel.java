/*
 * A resources model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.resources;

public class FreeResourceV2ApiModel {
}
