/*
 * Screen callbacks that receive a found coupon, or the code that failed.
 */
package app.tutor.coupon

import app.base.presenter.MvpView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponMvpView : MvpView {
    fun showCoupon(coupon: CouponBaseModel)
    fun showError(code: String?)
}
