/*
 * A courses-tab model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.studentprofile.course;

public class CoursesTabResponse {
}
