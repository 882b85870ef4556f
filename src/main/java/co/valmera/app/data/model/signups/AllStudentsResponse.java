/*
 * A sign-ups model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.signups;

public class AllStudentsResponse {
}
