/*
 * BatchesListingModel declares no members, so an instance holds nothing.
 */
package co.valmera.app.data.model.batchV2;

public class BatchesListingModel {
}
