/*
 * A device-check model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.safetynet;

public class DeviceAttestationResponse {
}
