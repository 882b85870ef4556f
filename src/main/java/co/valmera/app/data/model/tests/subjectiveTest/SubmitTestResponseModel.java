/*
 * A subjective-test model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.tests.subjectiveTest;

public class SubmitTestResponseModel {
}
