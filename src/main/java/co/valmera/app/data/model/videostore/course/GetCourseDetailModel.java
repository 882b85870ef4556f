/*
 * A video-store course class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.videostore.course;

public class GetCourseDetailModel {
}
