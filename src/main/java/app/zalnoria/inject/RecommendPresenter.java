package app.zalnoria.inject;

import app.base.presenter.MvpView;

/**
 * The recommend screen's view contract (RecommendView is the presenter's).
 */
public interface RecommendPresenter extends MvpView {
}
