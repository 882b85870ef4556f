/*
 * An assignment model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.studentprofile.Assignment;

public class AssignmentModel {
}
