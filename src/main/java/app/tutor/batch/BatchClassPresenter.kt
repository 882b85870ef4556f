/*
 * Loads a batch's faculties and subjects, keeps the user's choices in mutable fields, and turns
 * them into Gson request bodies for adding or updating a class. Each call runs its data-manager
 * request on the io scheduler, observes on the ui scheduler and registers the subscription in the
 * shared CompositeDisposable. Callbacks return early once the view is detached. On failure, a
 * callback packs the call's arguments into a Bundle with an API tag so retryApi can replay the
 * same call. Set the selection fields before calling addClass or updateClass, because both request
 * builders read them at call time.
 */
package app.tutor.batch

import android.annotation.SuppressLint
import android.os.Bundle
import app.data.DataManager
import app.util.misc.isInvalidStatus
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchClassPresenter<V : BatchClassMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchClassMvpPresenter<V> {

    /**
     * Bundle keys for retry arguments, and tags naming which call failed; retryApi switches on the
     * tags and reads the keys back.
     */
    companion object {
        private const val PARAM_BATCH = "PARAM_BATCH"
        private const val PARAM_CLASS = "PARAM_CLASS"
        private const val PARAM_TIMINGS = "PARAM_TIMINGS"

        private const val GET_BATCH_FACULTIES_API = "GET_BATCH_FACULTIES_API"
        private const val Get_Subjects_API = "Get_Subjects_API"
        private const val ADD_CLASS_API = "ADD_CLASS_API"
        private const val UPDATE_CLASS_API = "UPDATE_CLASS_API"
    }

    /**
     * The chosen faculty and subject stay null until picked or auto-selected, and they go into
     * requests as JSON null in that case.
     */
    override var selectedFaculty: NameId? = null
    override var selectedSubject: NameId? = null

    /**
     * Only the update request uses these times; addClass takes its times from the day list
     * instead.
     */
    override var startTime = ""
    override var endTime = ""
    override var faculties = ArrayList<NameId>()
    override var subjects = ArrayList<NameId>()

    @SuppressLint("CheckResult")
    override fun fetchFaculties(batchCode: String?, urlBatchId: Int, batchOwnerName: String) {
        // With no batch code it returns without a request or any view callback, and unlike
        // fetchSubjects it never shows a loading indicator.
        if (batchCode == null) return

        getCompositeDisposable().add(
                dataManager!!.getBatchFaculties(dataManager!!.accessToken, batchCode, 0)
                        .subscribeOn(schedulerProvider!!.io())
                        .observeOn(schedulerProvider!!.ui())
                        .subscribe({

                            // Results that arrive after the view has detached are dropped, so no
                            // callback reaches a screen that is gone.
                            if (!isViewAttached) return@subscribe

                            // A fresh list replaces the old one instead of appending to it, so a
                            // repeated fetch never duplicates entries.
                            faculties = ArrayList()
                            faculties.addAll(it.data.list)

                            // When there is exactly one faculty and none is chosen, that faculty
                            // is picked automatically; an existing choice is kept even if the new
                            // list lacks it.
                            if (selectedFaculty == null && faculties.size == 1) {
                                selectedFaculty = faculties[0]
                            }


                            mvpView.showFaculties()

                        }, {

                            if (!isViewAttached) return@subscribe

                            // The batch code goes into the bundle under PARAM_BATCH, so retryApi
                            // can call fetchFaculties again with it.
                            val bundle = Bundle()
                            bundle.putString(PARAM_BATCH, batchCode)
                            handleError(it as? RetrofitException, bundle, GET_BATCH_FACULTIES_API)

                            // Clears the list so the screen shows no stale faculties alongside the
                            // error.
                            faculties = ArrayList()

                            mvpView.showDataError()

                        })
        )
    }


    @SuppressLint("CheckResult")
    override fun fetchSubjects(batchId: Int) {
        if (isInvalidStatus(batchId))
            return

        mvpView.showLoading()
        getCompositeDisposable().add(
                dataManager!!.getBatchSubjects(dataManager!!.accessToken, 0, batchId)
                        .subscribeOn(schedulerProvider!!.io())
                        .observeOn(schedulerProvider!!.ui())
                        .subscribe({

                            if (!isViewAttached) return@subscribe

                            mvpView.hideLoading()

                            // Takes the response's list object as it is, rather than copying it
                            // into a new list as fetchFaculties does.
                            subjects = it.data.list

                            // Same single-option rule as for faculties: one subject and no choice
                            // yet selects that subject.
                            if (subjects.size == 1 && selectedSubject == null) {
                                selectedSubject = subjects[0]
                            }
                            mvpView.showSubjects()

                        }, {
                            if (!isViewAttached) return@subscribe

                            val bundle = Bundle()
                            bundle.putInt(PARAM_BATCH, batchId)
                            handleError(it as? RetrofitException, bundle, Get_Subjects_API)

                            subjects = ArrayList()

                            mvpView.showDataError()
                            mvpView.hideLoading()
                        })
        )
    }

    /**
     * Builds the add body from the selected ids and every day's timings. For example, batchId 5,
     * subject 2, faculty 7 and one day numbered 1 with a 10:00 to 11:00 slot gives {batchId:5,
     * subjectId:2, facultyId:7, timings:[{day:1, classTimings:[{start:10:00, end:11:00}]}]}. An
     * empty day list yields an empty timings array.
     */
    fun buildAddClassRequest(batchId: Int, selectedDays: ArrayList<DayV2>): JsonObject {
        val jsonObject = JsonObject()

        jsonObject.addProperty("batchId", batchId)
        jsonObject.addProperty("subjectId", selectedSubject?.id)
        jsonObject.addProperty("facultyId", selectedFaculty?.id)

        val timings = JsonArray()
        for (day in selectedDays) {
            val dayObject = JsonObject()
            val classTimings = JsonArray()
            for (timing in day.timingList) {
                val timingObject = JsonObject()
                timingObject.addProperty("start", timing.dayStartTime)
                timingObject.addProperty("end", timing.dayEndTime)
                classTimings.add(timingObject)
            }
            dayObject.addProperty("day", day.dayNumber)
            dayObject.add("classTimings", classTimings)
            timings.add(dayObject)

        }

        jsonObject.add("timings", timings)

        return jsonObject
    }

    /**
     * Flat body for editing one class: the ids plus the single startTime and endTime, which stay
     * empty strings unless the caller set them.
     */
    fun buildUpdateClassRequest(classId: Int, batchId: Int): JsonObject {
        val jsonObject = JsonObject()

        jsonObject.addProperty("classId", classId)
        jsonObject.addProperty("batchId", batchId)
        jsonObject.addProperty("subjectId", selectedSubject?.id)
        jsonObject.addProperty("facultyId", selectedFaculty?.id)
        jsonObject.addProperty("startTime", startTime)
        jsonObject.addProperty("endTime", endTime)


        return jsonObject
    }


    @SuppressLint("CheckResult")
    override fun addClass(dayList: ArrayList<DayV2>, batchId: Int) {
        // Returns before showing loading when the batch id is flagged invalid, so nothing is sent.
        if (isInvalidStatus(batchId))
            return


        mvpView.showLoading()

        // The body is built here, so later changes to the selections do not affect this request.
        val req = buildAddClassRequest(batchId, dayList)
        getCompositeDisposable().add(
                dataManager!!.addClass(dataManager!!.accessToken, req)
                        .subscribeOn(schedulerProvider!!.io())
                        .observeOn(schedulerProvider!!.ui())
                        .subscribe({

                            if (!isViewAttached) return@subscribe

                            mvpView.hideLoading()

                            mvpView.showAddSuccess()

                            mvpView.onRequestFinished()

                        }, {

                            if (!isViewAttached) return@subscribe

                            val bundle = Bundle()
                            // The whole day list is stored, so a retry resends the same timings.
                            bundle.putSerializable(PARAM_TIMINGS, dayList)
                            bundle.putInt(PARAM_BATCH, batchId)
                            handleError(it as? RetrofitException, bundle, ADD_CLASS_API)

                            // The error path only hides loading; handleError receives the failure,
                            // the arguments and the tag.
                            mvpView.hideLoading()

                        })
        )

    }

    @SuppressLint("CheckResult")
    override fun updateClass(classId: Int, batchId: Int) {
        // Both ids must pass the status check; if either fails, loading and the request are
        // skipped.
        if (isInvalidStatus(classId) || isInvalidStatus(batchId))
            return


        mvpView.showLoading()

        val req = buildUpdateClassRequest(classId, batchId)
        getCompositeDisposable().add(
                dataManager!!.updateClass(dataManager!!.accessToken, req)
                        .subscribeOn(schedulerProvider!!.io())
                        .observeOn(schedulerProvider!!.ui())
                        .subscribe({

                            if (!isViewAttached) return@subscribe

                            mvpView.hideLoading()

                            mvpView.showUpdateSuccess()

                            mvpView.onRequestFinished()

                        }, {

                            if (!isViewAttached) return@subscribe

                            val bundle = Bundle()
                            // Class and batch ids go under separate keys so retryApi can restore
                            // both.
                            bundle.putInt(PARAM_CLASS, classId)
                            bundle.putInt(PARAM_BATCH, batchId)
                            handleError(it as? RetrofitException, bundle, UPDATE_CLASS_API)

                            mvpView.hideLoading()

                        })
        )

    }

    /**
     * A missing bundle falls back to INVALID, which the target methods reject, so nothing
     * is sent. For faculties a missing code becomes null, which also returns early.
     */
    override fun retryApi(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            GET_BATCH_FACULTIES_API -> {
                fetchFaculties(bundle?.getString(PARAM_BATCH), -1, "")
            }
            Get_Subjects_API -> {
                fetchSubjects(bundle?.getInt(PARAM_BATCH)
                        ?: AppConstants.STATUS.INVALID.value)
            }
            ADD_CLASS_API -> {
                // A bundle without a day list retries with an empty list, which builds a request
                // with an empty timings array.
                addClass(bundle?.getSerializable(PARAM_TIMINGS) as? ArrayList<DayV2>
                        ?: ArrayList(),
                        bundle?.getInt(PARAM_BATCH)
                                ?: AppConstants.STATUS.INVALID.value)
            }
            UPDATE_CLASS_API -> {
                updateClass(bundle?.getInt(PARAM_CLASS)
                        ?: AppConstants.STATUS.INVALID.value,
                        bundle?.getInt(PARAM_BATCH)
                                ?: AppConstants.STATUS.INVALID.value)
            }
        }
    }

}
