/*
 * GetBatchesModel declares no members, so an instance holds nothing.
 */
package co.valmera.app.data.model.batch.list;

public class GetBatchesModel {
}
