/*
 * A test-stats model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.tests.stats;

public class BatchStatsModel {
}
