/*
 * A public class with no fields or methods beyond the default constructor.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels;

public class CouponListingBaseModel {
}
