/*
 * Declares a response type that carries no fields or methods.
 */
package app.ui.address;

public class ShipmentAddressResponse {
}
