/*
 * A grading-settings model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.gradingSetting;

public class GradeResponse {
}
