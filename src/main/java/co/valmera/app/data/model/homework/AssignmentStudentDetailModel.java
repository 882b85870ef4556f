/*
 * A homework model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.homework;

public class AssignmentStudentDetailModel {
}
