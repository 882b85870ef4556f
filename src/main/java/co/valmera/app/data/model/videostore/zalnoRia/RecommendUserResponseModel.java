/*
 * An empty class with no fields or methods; instances hold no data.
 */
package co.valmera.app.data.model.videostore.zalnoRia;

public class RecommendUserResponseModel {
}
