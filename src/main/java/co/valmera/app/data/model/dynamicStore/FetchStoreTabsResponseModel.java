/*
 * FetchStoreTabsResponseModel declares no members, so an instance holds nothing.
 */
package co.valmera.app.data.model.dynamicStore;

public class FetchStoreTabsResponseModel {
}
