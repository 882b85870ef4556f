package app.tutor.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import co.alicia.jiiut.R
import co.valmera.app.data.model.days.DayV2

/**
 * The time slots of one day, each with its start and end time and a remove button.
 */
class TimingAdapter(
        var list: ArrayList<DayV2.Timing>,
        var listener: TimingListener
) : RecyclerView.Adapter<TimingAdapter.TimingViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingViewHolder {
        val holder = TimingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_timing, parent, false))
        // The watchers are added once per holder here, so rebinding doesn't stack them.
        holder.startView.doAfterTextChanged { onTimeEdited(holder) }
        holder.endView.doAfterTextChanged { onTimeEdited(holder) }
        holder.removeButton.setOnClickListener {
            // adapterPosition is NO_POSITION while a removed row animates out, so a click then
            // does nothing.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onTimingRemoved(holder.adapterPosition)
        }
        return holder
    }

    /** True while a row shows its slot, which is no edit. */
    private var binding = false

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        // setText fires the watchers; without this flag each bind would be reported as an edit.
        binding = true
        holder.startView.setText(list[position].dayStartTime)
        holder.endView.setText(list[position].dayEndTime)
        binding = false
    }

    /**
     * An edit hands on a new Timing with the times shown, since days filled from a template share
     * their Timing objects.
     */
    private fun onTimeEdited(holder: TimingViewHolder) {
        val index = holder.adapterPosition
        // NO_POSITION comes during removal or before layout; list[index] would throw there.
        if (binding || index == RecyclerView.NO_POSITION) return
        val timing = list[index]
        val start = holder.startView.text.toString()
        val end = holder.endView.text.toString()
        // The listener gets the new object and must put it into the list; isClassAddedPreviously
        // is carried over from the old slot.
        listener.onTimingUpdated(DayV2.Timing(start, end, timing.isClassAddedPreviously), index, timing.isClassAddedPreviously)
    }

    class TimingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val startView: EditText = itemView.findViewById(R.id.et_start_time)
        val endView: EditText = itemView.findViewById(R.id.et_end_time)
        val removeButton: TextView = itemView.findViewById(R.id.tv_remove_timing)
    }

    interface TimingListener {
        fun onTimingUpdated(timing: DayV2.Timing, index: Int, isClassAddedPreviously: Boolean)
        fun onTimingRemoved(index: Int)
    }
}
