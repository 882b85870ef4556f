/*
 * Shows enquiries as text rows in ll_enquiries. reload clears the rows, resets the presenter and
 * fetches the first page, while the More button fetches the next page and appends it. Search and
 * the filter screen's result change the presenter's criteria and then reload. The presenter field
 * is nullable and is filled by way of the @Inject method injectPresenter, hence the !! on each
 * direct read. tutorId remembers the tutor last reloaded, so More, search and filter stay on that
 * tutor, and each row built by showTutors switches to its own tutor.
 */
package co.valmera.app.ui.tutor.enquiry.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import co.alicia.jiiut.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.enquiry.EnquiryDate
import co.valmera.app.data.model.enquiry.EnquiryFollowup
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity.Companion.COUNSELLORS
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity.Companion.COURSES
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity.Companion.DATES
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity.Companion.DATE_FROM
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity.Companion.DATE_TO
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity.Companion.FOLLOWUPS
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity.Companion.STATUSES
import co.valmera.app.ui.tutor.enquiry.list.mvp.EnquiriesActivityMembersInjector
import co.valmera.app.ui.tutor.enquiry.list.mvp.EnquiriesPresenter
import co.valmera.app.ui.tutor.enquiry.list.mvp.EnquiriesView
import javax.inject.Inject

/**
 * The enquiries, a page at a time: a tutor's own, or for a caretaker all of their tutors' until
 * one tutor is picked from the list above them; search and the filter screen's choices narrow them.
 */
class EnquiriesActivity : BaseActivity(), EnquiriesView {
    /**
     * Null until injection runs; the reads below assert it with !!.
     */
    @JvmField
    var presenter: EnquiriesPresenter<EnquiriesView>? = null

    private lateinit var tutors: LinearLayout
    private lateinit var enquiries: LinearLayout
    private lateinit var more: TextView
    /**
     * -1 until the first reload overwrites it; onCreate's first reload uses presenter.tutorId
     * instead of this field.
     */
    private var tutorId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enquiries)
        tutors = findViewById(R.id.ll_tutors)
        enquiries = findViewById(R.id.ll_enquiries)
        more = findViewById(R.id.btn_more)
        activityComponent.injectEnquiriesActivity(this)
        // A non-null local for the listeners below; it throws NullPointerException here if
        // injection left the field null.
        val presenter = presenter!!
        presenter.onAttach(this)
        more.setOnClickListener {
            presenter.isLoading = true
            // No rows are cleared, so the next page is appended under the rows already shown.
            presenter.fetchEnquiries(tutorId)
        }
        findViewById<TextView>(R.id.btn_search).setOnClickListener {
            presenter.setSearchQuery(findViewById<EditText>(R.id.et_search).text.toString())
            reload(tutorId)
        }
        findViewById<TextView>(R.id.btn_filter).setOnClickListener {
            // The current choices go out as extras, so the filter screen opens with them ticked.
            startActivityForResult(Intent(this, EnquiryFilterActivity::class.java)
                .putExtra(STATUSES, presenter.selectedStatusValues).putExtra(FOLLOWUPS, presenter.selectedFollowupValues)
                .putExtra(DATES, presenter.selectedDateValues)
                .putExtra(COUNSELLORS, presenter.joinSelected(presenter.selectedCounsellors, 1))
                .putExtra(COURSES, presenter.joinSelected(presenter.selectedCourses, 2))
                .putExtra(DATE_FROM, presenter.dateFrom).putExtra(DATE_TO, presenter.dateTo), REQUEST_FILTER)
        }
        presenter.fetchCaretakerTutors()
        reload(presenter.tutorId)
    }

    @Inject
    fun injectPresenter(injector: EnquiriesActivityMembersInjector) = injector.injectMembers(this)

    override fun onDestroy() {
        presenter!!.onDetach()
        super.onDestroy()
    }

    /** The filters ticked on the filter screen are set on the presenter, and the list reloads. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other request codes, a cancelled screen and a missing intent; only Apply's
        // RESULT_OK gets through.
        if (requestCode != REQUEST_FILTER || resultCode != RESULT_OK || data == null) return
        // A missing extra, which the filter screen sends for a group with nothing ticked, gives an
        // empty list; "a,b" gives [a, b].
        fun ticked(key: String) = data.getStringExtra(key)?.split(",").orEmpty()
        val presenter = presenter!!
        // Each list is replaced outright by the ticked values rather than merged.
        presenter.statuses = ticked(STATUSES).mapTo(ArrayList()) { EnquiryStatus(it, true) }
        presenter.followups = ticked(FOLLOWUPS).mapTo(ArrayList()) { EnquiryFollowup(it, true) }
        presenter.selectedDates = ticked(DATES).mapTo(ArrayList()) { EnquiryDate(it, true) }
        presenter.selectedCounsellors = ticked(COUNSELLORS).mapTo(ArrayList()) { NameId(null, it, true) }
        // Each course text must parse as an Int, or toInt throws NumberFormatException.
        presenter.selectedCourses = ticked(COURSES).mapTo(ArrayList()) { NameId(it.toInt(), null, true) }
        // Null when the filter screen's date field was left empty.
        presenter.dateFrom = data.getStringExtra(DATE_FROM)
        presenter.dateTo = data.getStringExtra(DATE_TO)
        reload(tutorId)
    }

    /** Shows the first page of the tutor's enquiries (-1: of every tutor one may see). */
    fun reload(tutorId: Int) {
        // Kept so that More, search and a new filter all reload the same tutor.
        this.tutorId = tutorId
        // Old rows go before the first page is asked for.
        enquiries.removeAllViews()
        presenter!!.reset()
        presenter!!.isLoading = true
        presenter!!.fetchEnquiries(tutorId)
    }

    override fun showTutors(getTutorsModel: GetTutorsModel) {
        tutors.removeAllViews()
        for (tutor in getTutorsModel.data) {
            tutors.addView(TextView(this).apply {
                text = tutor.name
                setOnClickListener {
                    // The presenter is told of the tutor first, then the list restarts with that
                    // tutor's id.
                    presenter!!.loadTutorEnquiries(tutor.id)
                    reload(tutor.id)
                }
            })
        }
    }

    override fun showEnquiries(enquiryListModel: EnquiryListModel) {
        for (enquiry in enquiryListModel.enquiryModel.enquiries) {
            enquiries.addView(TextView(this).apply {
                text = getString(R.string.enquiry_row, enquiry.name, enquiry.status,
                    presenter!!.formatDate(enquiry.createdAt, "yyyy-MM-dd HH:mm:ss"))
            })
        }
        // Rechecked after every page, so More hides once hasMore() is false.
        more.visibility = if (presenter!!.hasMore()) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the filter screen's answer.
         */
        const val REQUEST_FILTER = 1
    }
}
