/*
 * A fee-settings model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.payments.settings;

public class FeeSettingsModel {
}
