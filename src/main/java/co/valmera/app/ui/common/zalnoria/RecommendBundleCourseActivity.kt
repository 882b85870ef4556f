/*
 * Gets its presenter by method injection: Dagger calls the @Inject method injectPresenter when the
 * activity is injected, and that method passes the activity to
 * RecommendBundleCourseMembersInjector.
 */
package co.valmera.app.ui.common.zalnoria

import android.os.Bundle
import app.zalnoria.inject.RecommendBundleCourseMembersInjector
import app.zalnoria.inject.RecommendPresenter
import app.zalnoria.inject.RecommendView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class RecommendBundleCourseActivity : BaseActivity(), RecommendView {
    @JvmField
    var presenter: RecommendPresenter<RecommendView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectRecommendBundleCourseActivity(this)
        // onAttach needs the presenter to have been set during the injection call above; if it is
        // still null, the !! throws.
        presenter!!.onAttach(this)
    }

    @Inject
    fun injectPresenter(injector: RecommendBundleCourseMembersInjector) = injector.injectMembers(this)
}
