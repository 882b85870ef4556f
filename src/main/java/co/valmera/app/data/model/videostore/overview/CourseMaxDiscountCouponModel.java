/*
 * A course-overview model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.videostore.overview;

public class CourseMaxDiscountCouponModel {
}
