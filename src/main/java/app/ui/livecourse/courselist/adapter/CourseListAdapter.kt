/*
 * RecyclerView adapter that shows one checkbox row per live course from a mutable list, which
 * updateCourses replaces or extends. Clicking a row's checkbox flips the model's isSelected
 * between 1 and 0 and reports the new checked state to CourseSelectionListener. The row whose
 * courseId equals defaultCourseId is greyed out and its checkbox is disabled. A click on that row
 * forces isSelected back to 1 and shows a toast. getCourses returns the backing list itself, not a
 * copy.
 */
package app.ui.livecourse.courselist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.misc.isStatusNo
import app.util.misc.isYesStatus
import co.alicia.jiiut.R
import co.valmera.app.data.model.liveClasses.courseList.LiveCourseModel

class CourseListAdapter(
    private var liveCourseList: ArrayList<LiveCourseModel>,
    private var listener: CourseSelectionListener,
    private val defaultCourseId: Int
) : RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {

    /**
     * With clear the old rows are dropped before the new ones are added, otherwise the page is
     * appended. Every call redraws the whole list.
     */
    fun updateCourses(clear: Boolean, liveCourseList: ArrayList<LiveCourseModel>) {
        if (clear)
            this.liveCourseList.clear()
        this.liveCourseList.addAll(liveCourseList)
        notifyDataSetChanged()
    }

    fun getCourses(): ArrayList<LiveCourseModel> {
        return liveCourseList
    }

    interface CourseSelectionListener {
        fun onCourseSelectionChanged(liveCourseModel: LiveCourseModel?, position: Int, checkedStatus: Boolean)
    }

    override fun getItemCount(): Int {
        return liveCourseList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_course_list_live, parent, false
        )
        return CourseViewHolder(view)
    }

    /**
     * Skips binding when the holder has no valid adapter position.
     */
    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION)
            return
        holder.bind(liveCourseList[position])
    }

    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: LinearLayout = itemView.findViewById(R.id.ll_course_live)
        private val nameView: TextView = itemView.findViewById(R.id.tv_course_name_live)
        private val checkBox: CheckBox = itemView.findViewById(R.id.cb_course_selection)

        fun bind(liveCourseModel: LiveCourseModel) {
            nameView.text = liveCourseModel.name
            // Any checked-change listener left on a recycled view is removed before isChecked is
            // set, so restoring the bound model's state triggers none.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = liveCourseModel.isSelected.isYesStatus()
            liveCourseModel.run {
                // Only the default course gets the grey background and a disabled checkbox; all
                // others are reset to white and enabled, because views are reused.
                if (courseId != defaultCourseId) {
                    container.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_white))
                    checkBox.isEnabled = true
                } else {
                    container.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_ECECEC))
                    checkBox.isEnabled = false
                }
            }
            // The click has already toggled the checkbox, so isChecked is the new state;
            // isSelected 0 becomes 1 and any other value becomes 0. The listener receives the item
            // at the holder's current adapter position.
            checkBox.setOnClickListener {
                if (liveCourseModel.courseId != defaultCourseId) {
                    liveCourseModel.isSelected = if (isStatusNo(liveCourseModel.isSelected)) 1 else 0
                    listener.onCourseSelectionChanged(liveCourseList[absoluteAdapterPosition], absoluteAdapterPosition, checkBox.isChecked)
                } else {
                    // Keeps the default course selected.
                    liveCourseModel.isSelected = 1
                    Toast.makeText(itemView.context, itemView.context.getString(R.string.cant_remove_default_course), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
