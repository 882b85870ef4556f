/*
 * A student-dashboard model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.student.dashboard;

public class StudentBatchTestModel {
}
