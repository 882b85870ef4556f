package app.zalnoria.inject;

import co.valmera.app.ui.common.zalnoria.RecommendBundleCourseActivity;

import dagger.MembersInjector;

/**
 * Sets the presenter field on the activity directly, so the field must stay non-private for this
 * to compile.
 */
public final class RecommendBundleCourseMembersInjector implements MembersInjector<RecommendBundleCourseActivity> {

    public static void injectPresenter(RecommendBundleCourseActivity instance, RecommendView<RecommendPresenter> presenter) {
        instance.s = presenter;
    }
}
