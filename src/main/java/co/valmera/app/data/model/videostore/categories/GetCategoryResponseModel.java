/*
 * A video-store categories class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.videostore.categories;

public class GetCategoryResponseModel {
}
