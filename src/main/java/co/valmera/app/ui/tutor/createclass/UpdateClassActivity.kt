/*
 * Reuses the class form to edit a single class. showDays skips the week boxes and puts one day
 * from PARAM_DAY in the adapter, with one time slot built from the start and end extras; those
 * times are also kept on the presenter. onTimingChanged copies an edited slot's times back to the
 * presenter, and save calls updateClass with PARAM_CLASS_ID. onDayRemoved does nothing, so the day
 * stays in place.
 */
package co.valmera.app.ui.tutor.createclass

import co.alicia.jiiut.R
import co.valmera.app.data.model.days.DayV2

/**
 * A class (PARAM_CLASS_ID) held on the day PARAM_DAY from PARAM_START_TIME to PARAM_END_TIME:
 * its faculty, subject and times are changed.
 */
class UpdateClassActivity : CreateClassActivity() {

    companion object {
        const val PARAM_CLASS_ID = "PARAM_CLASS_ID"
        const val PARAM_DAY = "PARAM_DAY"
        const val PARAM_START_TIME = "PARAM_START_TIME"
        const val PARAM_END_TIME = "PARAM_END_TIME"
    }

    override fun showDays() {
        presenter.startTime = intent.getStringExtra(PARAM_START_TIME).orEmpty()
        presenter.endTime = intent.getStringExtra(PARAM_END_TIME).orEmpty()
        // PARAM_DAY defaults to 1 and must lie between 1 and the array's length: day 3 reads
        // week_days[2].
        val dayNumber = intent.getIntExtra(PARAM_DAY, 1)
        val day = DayV2(dayNumber, resources.getStringArray(R.array.week_days)[dayNumber - 1])
        day.timingList.add(DayV2.Timing(presenter.startTime, presenter.endTime, true))
        dayAdapter.setDays(listOf(day))
    }

    override fun save() {
        presenter.updateClass(intent.getIntExtra(PARAM_CLASS_ID, -1), batchId)
    }

    /** The class keeps its one day. */
    override fun onDayRemoved(dayNumber: Int, dayText: String?) {
    }

    override fun onTimingChanged(day: DayV2, timingPosition: Int, dayPosition: Int, isClassAddedPreviously: Boolean) {
        presenter.startTime = day.timingList[timingPosition].dayStartTime.orEmpty()
        presenter.endTime = day.timingList[timingPosition].dayEndTime.orEmpty()
    }
}
