package app.zalnoria.inject;

import app.base.presenter.MvpView;

/**
 * The recommend screen's view contract.
 */
public interface RecommendView extends MvpView {
}
