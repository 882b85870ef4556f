/*
 * An upcoming-live model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.videostore.overview.live;

public class UpcomingListResponseModel {
}
