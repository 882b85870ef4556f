/*
 * Presenter contract bound to RecommendView, adding nothing beyond MvpPresenter.
 */
package app.zalnoria.inject;

import app.base.presenter.MvpPresenter;

public interface RecommendPresenter<V extends RecommendView> extends MvpPresenter<V> {
}
