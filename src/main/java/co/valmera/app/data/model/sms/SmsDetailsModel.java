/*
 * An SMS model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.sms;

public class SmsDetailsModel {
}
