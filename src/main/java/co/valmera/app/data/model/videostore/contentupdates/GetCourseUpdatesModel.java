/*
 * A course-updates model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.videostore.contentupdates;

public class GetCourseUpdatesModel {
}
