/*
 * Shows one row per selected day, each holding a nested vertical list of that day's time slots
 * managed by TimingAdapter. Slot edits flow from TimingAdapter through DayTimingCallback. The
 * callback writes into the day's timingList and forwards each change to the DayActionListener
 * along with the day's position. Before swapping in new days, setDays takes a template from the
 * current first day's slots. Any day bound with no slots is filled from that template.
 */
package app.tutor.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.DateUtils
import co.alicia.jiiut.R
import co.valmera.app.data.model.days.DayV2

class DayTimingAdapter(
        var list: ArrayList<DayV2>,
        var listner: DayActionListener
) : RecyclerView.Adapter<DayTimingAdapter.DayViewHolder>() {

    /*Days times template*/
    private val timingsTemplate = ArrayList<DayV2.Timing>()


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {

        val day = list[position]

        holder.dayNameView.text = day.dayText

        holder.dayLayout.visibility = View.VISIBLE

        // Empty days receive the template's Timing objects themselves, so days filled this way
        // share those instances. Removing a day's last slot rebinds the row, which lands here and
        // refills it from the template.
        if (day.timingList.size <= 0) {
            day.timingList.addAll(timingsTemplate)
        }

        // A new TimingAdapter is created on every bind, and the callback captures this day and
        // position.
        val timingAdapter = TimingAdapter(day.timingList, DayTimingCallback(day, this, position))
        holder.timingRecycler.apply {
            layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
            adapter = timingAdapter
        }

        holder.addButton.setOnClickListener {

            if (day.timingList.size <= 0) {

                day.timingList.add(DayV2.Timing())

            } else {

                // A new slot starts where the last one ends. For example, a last slot ending at
                // 11:00 gives a new slot starting at 11:00, with addToTime(11:00, 1) as its end.
                val lastTiming = day.timingList.last()

                day.timingList.add(DayV2.Timing(lastTiming.dayEndTime, DateUtils.addToTime(lastTiming.dayEndTime, 1), false))

            }

            // Only the nested list is refreshed; the day row itself is not rebound.
            timingAdapter.notifyDataSetChanged()
        }

        holder.removeButton.setOnClickListener {
            // The adapter does not remove the day itself; it leaves that to the listener.
            listner.onDayRemoved(day.dayNumber, day.dayText)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_day_new, parent, false)
        return DayViewHolder(view)
    }

    fun setDays(list: Collection<DayV2>) {


        // The template comes from the list being replaced, so it reflects the previous first day;
        // with no previous days it is one default slot.
        if (this.list.size > 0) {
            /*Building template timing from first Day*/
            timingsTemplate.clear()
            for (timing in this.list[0].timingList) {
                timingsTemplate.add(DayV2.Timing(timing.dayStartTime, timing.dayEndTime, false))
            }
        } else {

            /*Now as 1st day is not there add default timing*/
            timingsTemplate.clear()
            timingsTemplate.add(DayV2.Timing())

        }

        this.list.clear()
        this.list.addAll(list)

        notifyDataSetChanged()
    }

    /**
     * @param day that needs to be updated
     * @param position at which given day needs to updated. must be >=0 && < list.size
     */
    fun updateDay(day: DayV2, position: Int) {
        this.list[position] = day
        notifyDataSetChanged()
    }

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayNameView: TextView = itemView.findViewById(R.id.tv_day_name)
        val timingRecycler: RecyclerView = itemView.findViewById(R.id.rv_timing)
        val addButton: TextView = itemView.findViewById(R.id.tv_add_new)
        val dayLayout: RelativeLayout = itemView.findViewById(R.id.ll_day)

        val removeButton: TextView = itemView.findViewById(R.id.tv_remove_day)
    }


    interface DayActionListener {
        fun onTimingChanged(day: DayV2, timingPosition: Int, dayPosition: Int, isClassAddedPreviously: Boolean) //TimingAdapter
        fun onDayRemoved(dayNumber: Int, dayText: String?)
    }

    class DayTimingCallback(
            val day: DayV2,
            val adapter: DayTimingAdapter,
            val position: Int
    ) : TimingAdapter.TimingListener {


        /**
         * Writes the edited slot in place, then reports it with the day position captured at bind
         * time.
         */
        override fun onTimingUpdated(timing: DayV2.Timing, index: Int, isClassAddedPreviously: Boolean) {
            day.timingList[index] = timing
            adapter.listner.onTimingChanged(day, index, position, isClassAddedPreviously)
        }

        override fun onTimingRemoved(index: Int) {
            // Notifies the outer adapter, so every day row rebinds with fresh timing adapters.
            day.timingList.removeAt(index)
            adapter.notifyDataSetChanged()
        }

    }

}
