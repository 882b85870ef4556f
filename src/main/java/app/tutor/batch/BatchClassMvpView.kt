/*
 * Screen callbacks that the class presenter invokes after loading lists or saving.
 */
package app.tutor.batch

import app.base.presenter.MvpView

interface BatchClassMvpView : MvpView {
    fun showDataError()
    fun showFaculties()
    fun showSubjects()
    fun showUpdateSuccess()
    fun showAddSuccess()
}
