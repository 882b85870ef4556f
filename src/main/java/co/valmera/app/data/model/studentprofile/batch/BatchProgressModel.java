/*
 * A batch-progress model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.studentprofile.batch;

public class BatchProgressModel {
}
