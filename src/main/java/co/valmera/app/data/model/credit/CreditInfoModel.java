/*
 * CreditInfoModel declares no fields or methods, so it carries no data.
 */
package co.valmera.app.data.model.credit;

public class CreditInfoModel {
}
