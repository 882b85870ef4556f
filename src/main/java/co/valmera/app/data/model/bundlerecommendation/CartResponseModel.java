/*
 * CartResponseModel declares no members, so an instance holds nothing.
 */
package co.valmera.app.data.model.bundlerecommendation;

public class CartResponseModel {
}
