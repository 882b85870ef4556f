/*
 * For each GROUPS entry, onCreate adds a title and one check box per string of that group's array.
 * A box is ticked when its text is in the intent's comma list under the group's key, and the boxes
 * are kept by key. The date fields are prefilled from DATE_FROM and DATE_TO. Apply builds the
 * result intent from the boxes and fields, then closes with RESULT_OK.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import co.alicia.jiiut.R
import co.valmera.app.ui.base.BaseActivity

/**
 * The enquiries' filters: each group's choices as check boxes, ticked as the intent's comma lists
 * give them, and the created-date range; Apply hands the ticked ones back under the same extras.
 */
class EnquiryFilterActivity : BaseActivity() {
    /**
     * A LinkedHashMap, so Apply walks the groups in GROUPS order.
     */
    private val boxes = LinkedHashMap<String, List<CheckBox>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enquiry_filter)
        activityComponent.injectEnquiryFilterActivity(this)
        val filters = findViewById<LinearLayout>(R.id.ll_filters)
        for ((key, title, choices) in GROUPS) {
            filters.addView(TextView(this).apply { setText(title) })
            // Ticking needs an exact match: "a,b" ticks only the boxes whose text is a or b.
            val ticked = intent.getStringExtra(key)?.split(",").orEmpty()
            boxes[key] = resources.getStringArray(choices).map { choice ->
                CheckBox(this).apply { text = choice; isChecked = choice in ticked }.also { filters.addView(it) }
            }
        }
        val from = findViewById<EditText>(R.id.et_date_from).apply { setText(intent.getStringExtra(DATE_FROM)) }
        val to = findViewById<EditText>(R.id.et_date_to).apply { setText(intent.getStringExtra(DATE_TO)) }
        findViewById<View>(R.id.btn_apply).setOnClickListener {
            // An empty date field is sent as null rather than as "".
            val result = Intent().putExtra(DATE_FROM, from.text.toString().ifEmpty { null })
                .putExtra(DATE_TO, to.text.toString().ifEmpty { null })
            for ((key, group) in boxes)
                // Boxes a and c ticked give "a,c". A group with none ticked sends null, which
                // EnquiriesActivity reads as an empty list.
                result.putExtra(key, group.filter { it.isChecked }.joinToString(",") { it.text }.ifEmpty { null })
            setResult(RESULT_OK, result)
            finish()
        }
    }

    companion object {
        const val STATUSES = "statuses"
        const val FOLLOWUPS = "followups"
        const val DATES = "dates"
        const val COUNSELLORS = "counsellors"
        const val COURSES = "courses"
        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"

        /** Each group's extra, title and choices. */
        val GROUPS = listOf(
            Triple(STATUSES, R.string.enquiry_statuses, R.array.enquiry_statuses),
            Triple(FOLLOWUPS, R.string.enquiry_followups, R.array.enquiry_followups),
            Triple(DATES, R.string.enquiry_dates, R.array.enquiry_dates),
            Triple(COUNSELLORS, R.string.enquiry_counsellors, R.array.enquiry_counsellors),
            Triple(COURSES, R.string.enquiry_courses, R.array.enquiry_courses))
    }
}
