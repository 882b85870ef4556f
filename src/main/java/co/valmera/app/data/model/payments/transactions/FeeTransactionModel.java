/*
 * A transactions model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.payments.transactions;

public class FeeTransactionModel {
}
