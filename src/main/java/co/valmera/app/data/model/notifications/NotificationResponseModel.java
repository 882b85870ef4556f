/*
 * A notifications model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.notifications;

public class NotificationResponseModel {
}
