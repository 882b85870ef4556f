package app.di

import app.ui.tutor.review.ReviewModel
import app.zalnoria.inject.RecommendPresenterImpl
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.zalnoria.RecommendBundleCourseActivity
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GraphTest {

    @Test
    fun screensGetTheirPresenterAndViewModelsFromTheApplicationGraph() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val screen = Robolectric.buildActivity(RecommendBundleCourseActivity::class.java).setup().get()
        val presenter = screen.s as RecommendPresenterImpl<*>
        assertSame(app.appComponent.dataManager(), presenter.dataManager)

        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        val model = splash.viewModelFactory.create(ReviewModel::class.java)
        assertTrue(model is ReviewModel)
        assertNotSame(model, splash.viewModelFactory.create(ReviewModel::class.java))
    }
}
