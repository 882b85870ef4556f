/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package co.valmera.app.data.model.videostore.storetabs;

public class TabsListModel {
}
