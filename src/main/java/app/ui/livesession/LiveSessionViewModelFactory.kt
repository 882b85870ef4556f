/*
 * Builds a new LiveSessionViewModel from the three dependencies for any requested class. The
 * unchecked cast assumes modelClass is LiveSessionViewModel. Every instance it creates shares the
 * same CompositeDisposable.
 */
package app.ui.livesession

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.DataManager
import app.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class LiveSessionViewModelFactory(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return LiveSessionViewModel(dataManager, compositeDisposable, schedulerProvider) as T
    }
}
