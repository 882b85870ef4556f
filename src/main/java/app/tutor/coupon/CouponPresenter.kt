/*
 * Looks up a coupon code with a query-and-variables request and routes the outcome to the view as
 * a server-reported error, a found coupon, or a failure tied to the code.
 */
package app.tutor.coupon

import app.data.DataManager
import app.utils.rx.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CouponPresenter<V : CouponMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponMvpPresenter<V> {

    /**
     * The query is sent as text with the token and code as variables and asks for the coupon's id.
     * Its trailing mapper section returns an empty coupon list when no coupon comes back.
     */
    private var couponQuery =
        "query(\$token : String! ,\$code : String!){\n" +
                "  withAuth(token:\$token){\n    user{\n      coupon(code:\$code)\n      {\n        id\n      }\n    }\n  }\n}\n" +
                "mapper<safejs-\n       if(!data.withAuth.user.coupon){\n       return {data:{coupon:[]}} }\n      return {data: {coupon: data.withAuth.user.coupon}} -js>"

    /**
     * Outcomes are checked in order. A non-null errors list shows only its first message.
     * Otherwise a coupon is shown, and a null result becomes showError. Any thrown error also
     * becomes showError with the same code.
     */
    override fun validateCoupon(code: String?) {
        getCompositeDisposable().add(
            dataManager!!.getCoupon(buildCouponRequest(code))
                .subscribeOn(getSchedulerProvider()!!.io())
                .observeOn(getSchedulerProvider()!!.ui())
                .subscribe(
                    { coupon: CouponBaseModel? ->
                        coupon?.errors?.let { errors ->
                            mvpView?.showMessage(errors[0].message)
                        } ?: run {
                            if (coupon != null) mvpView.showCoupon(coupon) else mvpView.showError(code)
                        }
                    }
                ) { throwable: Throwable? ->
                    mvpView.showError(
                        code
                    )
                }
        )
    }

    private fun buildCouponRequest(code: String?): JsonObject {
        val requestObject = JsonObject()
        val variables = JsonObject()
        // The access token travels inside the variables, not as a separate argument to getCoupon.
        variables.addProperty("token", getDataManager()!!.accessToken)
        variables.addProperty("code", code)
        requestObject.add("variables", variables)
        requestObject.addProperty("query", couponQuery)
        return requestObject
    }
}
