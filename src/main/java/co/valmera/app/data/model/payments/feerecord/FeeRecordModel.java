/*
 * A fee-record model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.payments.feerecord;

public class FeeRecordModel {
}
