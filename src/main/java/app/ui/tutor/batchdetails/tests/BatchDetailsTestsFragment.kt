package app.ui.tutor.batchdetails.tests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.presenter.Resource
import co.alicia.jiiut.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.base.BaseActivity

/**
 * The tests tab of a batch: its tests under date headers, page by page, a search of them, and the
 * link of a test that is tapped.
 */
class BatchDetailsTestsFragment : Fragment(R.layout.fragment_batch_tests) {

    companion object {
        private const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"

        fun newInstance(batchCode: String) = BatchDetailsTestsFragment().apply {
            arguments = bundleOf(PARAM_BATCH_CODE to batchCode)
        }
    }

    private lateinit var viewModel: BatchDetailsTestsViewModel
    private val adapter = TestsAdapter { viewModel.fetchTestLink(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as BaseActivity
        viewModel = ViewModelProvider(this, activity.viewModelFactory)[BatchDetailsTestsViewModel::class.java]
        activity.observe(viewModel.base)
        val batchCode = requireArguments().getString(PARAM_BATCH_CODE).orEmpty()
        val search = view.findViewById<EditText>(R.id.et_search_tests)
        view.findViewById<RecyclerView>(R.id.rv_tests).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BatchDetailsTestsFragment.adapter
        }
        viewModel.getBatchTestsLiveData().observe(viewLifecycleOwner) {
            if (it.status != Resource.Status.SUCCESS) return@observe
            adapter.items = it.data!!.testList
            view.findViewById<TextView>(R.id.tv_student_count).text = getString(R.string.test_students, it.data.studentCount)
        }
        viewModel.getNextTestSetLiveData().observe(viewLifecycleOwner) {
            // A page of a search shows only while the search text is there, and a page of the
            // main list only while there is none.
            if (it.status == Resource.Status.SUCCESS && (it.data!!.searchText == null) == search.text.isBlank())
                adapter.items = it.data.items
        }
        viewModel.getTestLinkLiveData().observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS)
                view.findViewById<TextView>(R.id.tv_test_link).text = getString(R.string.test_link, it.data!!.test.name, it.data.testLink)
        }
        search.doAfterTextChanged { text ->
            if (text.isNullOrBlank()) {
                viewModel.resetSearchResults()
                adapter.items = viewModel.getCurrentTestItems()
            } else viewModel.onSearchQueryChanged(batchCode, text.toString())
        }
        view.findViewById<View>(R.id.tv_more_tests).setOnClickListener {
            viewModel.fetchNextTestSet(batchCode, search.text.toString().ifBlank { null }, null)
        }
        if (savedInstanceState == null) viewModel.fetchBatchTestsData(batchCode)
    }

    /** Rows as plain text: a date header, or a test's name that shows its link when tapped. */
    class TestsAdapter(private val onTestClick: (TestBaseModel) -> Unit) : RecyclerView.Adapter<TestsAdapter.RowHolder>() {
        var items: List<TestListItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            when (val item = items[position]) {
                is TestDateHeader -> {
                    holder.text.text = item.name
                    holder.text.setOnClickListener(null)
                }
                is TestItem -> {
                    holder.text.text = item.model.name
                    holder.text.setOnClickListener { onTestClick(item.model) }
                }
            }
        }

        class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
