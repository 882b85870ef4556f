/*
 * A splash-screen model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.splash;

public class OrgSettingsResponse {
}
