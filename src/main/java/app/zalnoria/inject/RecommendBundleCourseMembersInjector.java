/*
 * Fills the presenter field of RecommendBundleCourseActivity. injectMembers takes a
 * RecommendPresenter typed to RecommendView from its provider on each call and assigns it through
 * injectPresenter.
 */
package app.zalnoria.inject;

import co.valmera.app.ui.common.zalnoria.RecommendBundleCourseActivity;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RecommendBundleCourseMembersInjector implements MembersInjector<RecommendBundleCourseActivity> {
    private final Provider<RecommendPresenter<RecommendView>> presenterProvider;

    @Inject
    public RecommendBundleCourseMembersInjector(Provider<RecommendPresenter<RecommendView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RecommendBundleCourseActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so the activity's presenter field must be reachable from this
     * package; calling it again replaces the earlier presenter.
     */
    public static void injectPresenter(RecommendBundleCourseActivity instance, RecommendPresenter<RecommendView> presenter) {
        instance.presenter = presenter;
    }
}
