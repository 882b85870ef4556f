/*
 * A profile-info model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.studentprofile.info;

public class InfoResponseModel {
}
