/*
 * Pages through live courses with LiveCourseListViewModel and keeps the chosen ids in
 * selectedCourses, one list passed into every loadCourses call. A load starts fresh on open, on
 * each search edit and on each sort toggle, and it appends when the list is scrolled to its end.
 * Each checkbox change from CourseListAdapter updates selectedCourses and resets the activity
 * result to it.
 */
package co.valmera.app.ui.common.liveClasses.courseList

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.presenter.Resource
import app.ui.livecourse.courselist.LiveCourseListViewModel
import app.ui.livecourse.courselist.adapter.CourseListAdapter
import co.alicia.jiiut.R
import co.valmera.app.data.model.liveClasses.courseList.LiveCourseModel
import co.valmera.app.ui.base.BaseActivity

/**
 * The live-class course picker: pages of courses, searched and sorted, with the chosen ones
 * checked. The chosen course ids are handed back as the result; the default course stays chosen.
 */
class CourseListLiveActivity : BaseActivity(), CourseListAdapter.CourseSelectionListener {

    lateinit var viewModel: LiveCourseListViewModel
    private lateinit var adapter: CourseListAdapter
    private lateinit var selectedCourses: ArrayList<Int>
    private var sortOrder = SORT_A_TO_Z

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_list_live)
        activityComponent.injectCourseListLiveActivity(this)
        selectedCourses = intent.getIntegerArrayListExtra(EXTRA_SELECTED_COURSES) ?: ArrayList()
        // Without a default course extra, the adapter gets -1.
        adapter = CourseListAdapter(ArrayList(), this, intent.getIntExtra(EXTRA_DEFAULT_COURSE_ID, -1))
        viewModel = ViewModelProvider(this, viewModelFactory)[LiveCourseListViewModel::class.java]
        observe(viewModel.basePresenter)
        viewModel.courseListLiveData.observe(this) {
            if (it.status == Resource.Status.SUCCESS)
                // A null course list in the response is shown as an empty one.
                adapter.updateCourses(it.data!!.first, ArrayList(it.data!!.second.liveCourseListModel ?: emptyList()))
            else if (it.status == Resource.Status.ERROR && it.error == null)
                showMessage(getString(R.string.request_failed))
        }

        val list = findViewById<RecyclerView>(R.id.rv_live_courses)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fetches the next page only at the bottom, when more remain and no load is
                // running, so repeated scroll events do not stack requests.
                if (!recyclerView.canScrollVertically(1) && viewModel.hasMore && !viewModel.loading)
                    viewModel.loadCourses(false, selectedCourses, sortOrder)
            }
        })
        findViewById<EditText>(R.id.et_search_course).doAfterTextChanged {
            // Each edit restarts from the first page with the typed text.
            viewModel.loadCourses(true, selectedCourses, sortOrder, searchText = it.toString())
        }
        findViewById<Button>(R.id.btn_sort_courses).setOnClickListener {
            // Flips between 1 and 2 and reloads from the first page.
            sortOrder = if (sortOrder == SORT_A_TO_Z) SORT_Z_TO_A else SORT_A_TO_Z
            viewModel.loadCourses(true, selectedCourses, sortOrder)
        }
        viewModel.loadCourses(true, selectedCourses, sortOrder)
    }

    override fun onCourseSelectionChanged(liveCourseModel: LiveCourseModel?, position: Int, checkedStatus: Boolean) {
        val courseId = liveCourseModel?.courseId ?: return
        // Removing first keeps each id at most once: with [4, 9], checking 9 leaves [4, 9] and
        // unchecking 4 leaves [9].
        selectedCourses.remove(courseId)
        if (checkedStatus) selectedCourses.add(courseId)
        // Set on every change, so leaving returns the latest list; if nothing changes, the
        // activity sets no result.
        setResult(RESULT_OK, Intent().putIntegerArrayListExtra(EXTRA_SELECTED_COURSES, selectedCourses))
    }

    companion object {
        const val EXTRA_SELECTED_COURSES = "selectedCourses"
        const val EXTRA_DEFAULT_COURSE_ID = "defaultCourseId"
        const val SORT_A_TO_Z = 1
        const val SORT_Z_TO_A = 2
    }
}
