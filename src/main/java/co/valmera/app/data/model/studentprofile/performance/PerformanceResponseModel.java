/*
 * A performance model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.studentprofile.performance;

public class PerformanceResponseModel {
}
