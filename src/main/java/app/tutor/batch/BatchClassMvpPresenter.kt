/*
 * Contract for the presenter of the class add/edit screen. It loads faculties and subjects for a
 * batch, holds the chosen faculty, subject and times, and sends add or update requests built from
 * them.
 */
package app.tutor.batch

import app.base.presenter.MvpPresenter
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.days.DayV2

interface BatchClassMvpPresenter<V : BatchClassMvpView> : MvpPresenter<V> {

    fun fetchFaculties(batchCode: String?, urlBatchId: Int, batchOwnerName: String)
    fun fetchSubjects(batchId: Int)
    fun addClass(dayList: ArrayList<DayV2>, batchId: Int)
    fun updateClass(classId: Int, batchId: Int)

    var selectedFaculty: NameId?
    var startTime: String
    var endTime: String
    var faculties: ArrayList<NameId>
    var subjects: ArrayList<NameId>
    var selectedSubject: NameId?
}
