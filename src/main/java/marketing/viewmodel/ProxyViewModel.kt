/*
 * Holds the injected data manager, disposables and schedulers. At construction it only attaches
 * itself to BasePresenter2 and implements BaseViewContract by delegating to base.
 */
package marketing.viewmodel

import androidx.lifecycle.ViewModel
import app.data.DataManager
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ProxyViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BasePresenter2
) : ViewModel(), BaseViewContract by base {

    init {
        base.attachView(this)
    }
}
