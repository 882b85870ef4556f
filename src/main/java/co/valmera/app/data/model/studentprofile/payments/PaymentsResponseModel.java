/*
 * A profile-payments model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.studentprofile.payments;

public class PaymentsResponseModel {
}
