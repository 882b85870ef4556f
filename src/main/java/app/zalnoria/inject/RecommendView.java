package app.zalnoria.inject;

import app.base.presenter.MvpPresenter;

public interface RecommendView<V extends RecommendPresenter> extends MvpPresenter<V> {
}
