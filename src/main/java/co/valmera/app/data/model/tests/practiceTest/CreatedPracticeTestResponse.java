/*
 * A practice-test model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.tests.practiceTest;

public class CreatedPracticeTestResponse {
}
