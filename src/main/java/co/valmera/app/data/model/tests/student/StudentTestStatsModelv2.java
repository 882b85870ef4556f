/*
 * A student test-stats model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.tests.student;

public class StudentTestStatsModelv2 {
}
