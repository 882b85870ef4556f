/*
 * A student-payments model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.payments.studentpayments;

public class StudentSummaryModel {
}
