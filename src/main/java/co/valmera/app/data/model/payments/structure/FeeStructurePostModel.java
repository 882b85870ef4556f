/*
 * A fee-structure model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.payments.structure;

public class FeeStructurePostModel {
}
