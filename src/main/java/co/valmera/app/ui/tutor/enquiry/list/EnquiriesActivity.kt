package co.valmera.app.ui.tutor.enquiry.list

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import co.alicia.jiiut.R
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.enquiry.list.mvp.EnquiriesActivityMembersInjector
import co.valmera.app.ui.tutor.enquiry.list.mvp.EnquiriesPresenter
import co.valmera.app.ui.tutor.enquiry.list.mvp.EnquiriesView
import javax.inject.Inject

/**
 * The enquiries, a page at a time: a tutor's own, or for a caretaker all of their tutors' until
 * one tutor is picked from the list above them; search narrows them.
 */
class EnquiriesActivity : BaseActivity(), EnquiriesView {
    @JvmField
    var presenter: EnquiriesPresenter<EnquiriesView>? = null

    private lateinit var tutors: LinearLayout
    private lateinit var enquiries: LinearLayout
    private lateinit var more: TextView
    private var tutorId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enquiries)
        tutors = findViewById(R.id.ll_tutors)
        enquiries = findViewById(R.id.ll_enquiries)
        more = findViewById(R.id.btn_more)
        activityComponent.injectEnquiriesActivity(this)
        val presenter = presenter!!
        presenter.onAttach(this)
        more.setOnClickListener {
            presenter.isLoading = true
            presenter.fetchEnquiries(tutorId)
        }
        findViewById<TextView>(R.id.btn_search).setOnClickListener {
            presenter.setSearchQuery(findViewById<EditText>(R.id.et_search).text.toString())
            reload(tutorId)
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

    /** Shows the first page of the tutor's enquiries (-1: of every tutor one may see). */
    fun reload(tutorId: Int) {
        this.tutorId = tutorId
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
        more.visibility = if (presenter!!.hasMore()) View.VISIBLE else View.GONE
    }
}
