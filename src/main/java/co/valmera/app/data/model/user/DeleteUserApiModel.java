/*
 * A user model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.user;

public class DeleteUserApiModel {
}
