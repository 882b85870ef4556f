/*
 * A student-details model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.tutorStudentdetails;

public class StudentDetailsModel {
}
