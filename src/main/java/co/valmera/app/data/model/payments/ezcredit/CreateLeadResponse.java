/*
 * A payments model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.payments.ezcredit;

public class CreateLeadResponse {
}
