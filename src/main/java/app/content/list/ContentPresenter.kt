/*
 * Presenter contract for a content list: paged loading with a search filter and end-of-list flag,
 * item selection and status, course event posting, and storing an item at a list position.
 */
package app.content.list

import app.base.presenter.MvpPresenter
import app.base.presenter.MvpView
import co.valmera.app.data.model.videostore.content.ContentBaseModel

interface ContentPresenter<V : MvpView> : MvpPresenter<V> {

    val isHasMore: Boolean

    fun loadContent(folderId: Int, courseId: Int?, isFreeContent: Int?)

    fun resetOffset()

    fun selectContent(id: String)

    fun getContentStatus(id: String): Int

    val isLoading : Boolean

    fun postCourseEvent(courseId: Int, contentId: Int, contentType: Int, folderId: Int)

    fun addContent(contentBaseModel: ContentBaseModel, position: Int)

    var searchText : String?
}
