/*
 * An offline-activity model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.offline;

public class OfflineActivityResponse {
}
