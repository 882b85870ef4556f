/*
 * Holds editing state for a scene editor screen: the scene list, the selected scene id, the
 * element being edited, picked media URIs and string metadata, each keyed by string. It makes no
 * requests, and as a ViewModel its state outlives configuration changes.
 */
package app.grow.videos.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.data.DataManager
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.grow.videos.Scene
import co.valmera.app.data.model.grow.videos.SceneElement
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SceneEditorViewModel @Inject constructor(
        private val dataManager: DataManager,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        val base: BasePresenter2
) : ViewModel(), BaseViewContract by base {

    init {
        base.attachView(this)
    }

    var sceneElement: SceneElement? = null
    var scenes: ArrayList<Scene>? = null
    var selectedSceneId: String? = null

    var uriMap = hashMapOf<String, Uri>()
    val metadataMap = hashMapOf<String, String>()

}
