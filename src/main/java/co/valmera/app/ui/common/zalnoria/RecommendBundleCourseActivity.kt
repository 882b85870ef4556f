package co.valmera.app.ui.common.zalnoria

import android.os.Bundle
import app.zalnoria.inject.RecommendBundleCourseMembersInjector
import app.zalnoria.inject.RecommendPresenter
import app.zalnoria.inject.RecommendView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class RecommendBundleCourseActivity : BaseActivity(), RecommendPresenter {
    @JvmField
    var s: RecommendView<RecommendPresenter>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectRecommendBundleCourseActivity(this)
        s!!.onAttach(this)
    }

    @Inject
    fun injectPresenter(injector: RecommendBundleCourseMembersInjector) = injector.injectMembers(this)
}
