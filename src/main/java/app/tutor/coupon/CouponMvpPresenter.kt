/*
 * Presenter contract for checking whether a coupon code exists.
 */
package app.tutor.coupon

import app.base.presenter.MvpPresenter

interface CouponMvpPresenter<V : CouponMvpView> : MvpPresenter<V> {
    fun validateCoupon(code: String?)
}
