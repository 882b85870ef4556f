/*
 * A form that builds classes for one batch. onCreate attaches the injected presenter, sets up the
 * day list adapter and lets showDays fill the week. It then links the faculty and subject radio
 * groups to the presenter's selections and asks the presenter for both lists, which return through
 * showFaculties and showSubjects. Ticking a weekday box rebuilds the adapter's days, and removing
 * a day in the adapter unticks its box, so the two stay in step. save hands the adapter's days to
 * presenter.addClass. showDays, save and both adapter callbacks are open, so a subclass can turn
 * the form into an edit of one class.
 */
package co.valmera.app.ui.tutor.createclass

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tutor.batch.BatchClassMvpView
import app.tutor.batch.BatchClassPresenter
import app.tutor.batch.DayTimingAdapter
import co.alicia.jiiut.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * New classes of the batch PARAM_BATCH_ID (code PARAM_BATCH_CODE): a faculty, a subject, and the
 * days of the week checked, each with its time slots.
 */
open class CreateClassActivity : BaseActivity(), BatchClassMvpView, DayTimingAdapter.DayActionListener {

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }

    @Inject
    lateinit var presenter: BatchClassPresenter<BatchClassMvpView>

    protected lateinit var dayAdapter: DayTimingAdapter
    /**
     * Stays -1 when the intent carries no PARAM_BATCH_ID, and save passes it on as it is.
     */
    protected var batchId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_class)
        activityComponent.injectCreateClassActivity(this)
        presenter.onAttach(this)
        batchId = intent.getIntExtra(PARAM_BATCH_ID, -1)
        // Created before showDays, since both onWeekChanged and a subclass's showDays work on this
        // adapter.
        dayAdapter = DayTimingAdapter(ArrayList(), this)
        findViewById<RecyclerView>(R.id.rv_days).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dayAdapter
        }
        showDays()
        // A cleared group reports -1, which id > 0 skips. Button ids start at 1 (see showChoices),
        // so id 3 selects faculties[2].
        findViewById<RadioGroup>(R.id.rg_faculties).setOnCheckedChangeListener { _, id ->
            if (id > 0) presenter.selectedFaculty = presenter.faculties[id - 1]
        }
        findViewById<RadioGroup>(R.id.rg_subjects).setOnCheckedChangeListener { _, id ->
            if (id > 0) presenter.selectedSubject = presenter.subjects[id - 1]
        }
        findViewById<View>(R.id.btn_save_class).setOnClickListener { save() }
        presenter.fetchFaculties(intent.getStringExtra(PARAM_BATCH_CODE), batchId, "")
        presenter.fetchSubjects(batchId)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /** A check box for each day of the week; the days checked get their rows of time slots. */
    protected open fun showDays() {
        val week = findViewById<LinearLayout>(R.id.ll_week_days)
        // Boxes are added in array order, so box i stands for day number i + 1; onWeekChanged and
        // onDayRemoved rely on this mapping.
        for (name in resources.getStringArray(R.array.week_days))
            week.addView(CheckBox(this).apply {
                text = name
                setOnCheckedChangeListener { _, _ -> onWeekChanged(week) }
            })
    }

    private fun onWeekChanged(week: LinearLayout) {
        // Rebuilt from every box. With boxes 2 and 4 ticked and day 2 already in the adapter, the
        // result is that same day-2 object, which keeps its time slots, followed by a fresh
        // DayV2(4, box 4's text).
        val days = (0 until week.childCount).filter { (week.getChildAt(it) as CheckBox).isChecked }.map { index ->
            dayAdapter.list.firstOrNull { it.dayNumber == index + 1 }
                ?: DayV2(index + 1, (week.getChildAt(index) as CheckBox).text.toString())
        }
        dayAdapter.setDays(days)
    }

    protected open fun save() {
        presenter.addClass(dayAdapter.list, batchId)
    }

    /**
     * dayNumber - 1 is the box's index; unticking the box fires onWeekChanged, which drops the day
     * from the adapter.
     */
    override fun onDayRemoved(dayNumber: Int, dayText: String?) {
        (findViewById<LinearLayout>(R.id.ll_week_days).getChildAt(dayNumber - 1) as CheckBox).isChecked = false
    }

    override fun onTimingChanged(day: DayV2, timingPosition: Int, dayPosition: Int, isClassAddedPreviously: Boolean) {
    }

    override fun showFaculties() = showChoices(R.id.rg_faculties, presenter.faculties, presenter.selectedFaculty)

    override fun showSubjects() = showChoices(R.id.rg_subjects, presenter.subjects, presenter.selectedSubject)

    /** One radio button per item (its id is the item's place plus one), the selected one checked. */
    private fun showChoices(groupId: Int, items: List<NameId>, selected: NameId?) {
        val group = findViewById<RadioGroup>(groupId)
        // clearCheck comes before the removal, and the listener ignores the -1 it reports.
        group.clearCheck()
        group.removeAllViews()
        items.forEachIndexed { index, item ->
            group.addView(RadioButton(this).apply {
                // Ids start at 1 so that the listener's id - 1 is the item's index in the
                // presenter's list.
                id = index + 1
                text = item.name
            })
        }
        // indexOf matches by equals. A selection that is not in items gives -1, so the id asked
        // for is 0, which no button has.
        if (selected != null) group.check(items.indexOf(selected) + 1)
    }

    override fun showDataError() {
        showMessage(getString(R.string.class_form_data_error))
    }

    override fun showAddSuccess() {
        showMessage(getString(R.string.class_added))
        finish()
    }

    override fun showUpdateSuccess() {
        showMessage(getString(R.string.class_updated))
        finish()
    }
}
