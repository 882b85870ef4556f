/*
 * A student-search model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.parent.searchstudent;

public class SearchStudentModel {
}
