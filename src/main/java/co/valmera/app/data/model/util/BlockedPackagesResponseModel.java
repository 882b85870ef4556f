/*
 * A utility model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.util;

public class BlockedPackagesResponseModel {
}
