/*
 * Lets a tutor check a coupon code. Clicking the button passes the trimmed code to the presenter,
 * and showCoupon or showError writes the outcome into a single text view. In onCreate, injection
 * must come before onAttach. onDestroy detaches the presenter before the activity goes.
 */
package app.tutor.coupon

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import co.alicia.jiiut.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import javax.inject.Inject

/** A tutor checks a coupon code: the coupons of that code, or that there is none. */
class CouponActivity : BaseActivity(), CouponMvpView {

    @Inject
    lateinit var presenter: CouponPresenter<CouponMvpView>

    /**
     * Read again on every use, so the result text quotes whatever the field holds when the answer
     * arrives. That may differ from the code that was sent.
     */
    private val code get() = findViewById<EditText>(R.id.et_coupon_code).text.toString().trim()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)
        activityComponent.injectCouponActivity(this)
        presenter.onAttach(this)
        findViewById<TextView>(R.id.btn_check_coupon).setOnClickListener { presenter.validateCoupon(code) }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showCoupon(coupon: CouponBaseModel) {
        val found = coupon.data?.coupon.orEmpty()
        findViewById<TextView>(R.id.tv_coupon).text = if (found.isEmpty()) getString(R.string.coupon_not_found, code)
        else getString(R.string.coupon_found, code, found.joinToString { "#${it.id}" })
    }

    override fun showError(code: String?) {
        findViewById<TextView>(R.id.tv_coupon).text = getString(R.string.coupon_check_failed, code)
    }
}
