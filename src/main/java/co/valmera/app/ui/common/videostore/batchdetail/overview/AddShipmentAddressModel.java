/*
 * Declares a Java class with no fields or methods.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview;

public class AddShipmentAddressModel {
}
