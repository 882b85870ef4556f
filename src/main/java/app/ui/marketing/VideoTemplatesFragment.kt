package app.ui.marketing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.presenter.Resource
import co.alicia.jiiut.R
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.videos.VideoTemplate
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.grow.videos.CreateVideoTemplateActivity
import marketing.tags.TagFilterAdapter
import marketing.viewmodel.VideoTemplateViewModel

/**
 * The video templates page: the template categories as filter chips and the templates of the
 * selected one, a page more when the list's end shows. A template opens the form that makes a
 * video from it.
 */
class VideoTemplatesFragment : Fragment(), TagFilterAdapter.OnTagClickListener {

    private lateinit var viewModel: VideoTemplateViewModel
    private lateinit var adapter: ArrayAdapter<String>
    private val templates = ArrayList<VideoTemplate>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_marketing_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, (requireActivity() as BaseActivity).viewModelFactory)[VideoTemplateViewModel::class.java]
        val rvTags = view.findViewById<RecyclerView>(R.id.rvTags)
        val lvItems = view.findViewById<ListView>(R.id.lvItems)
        val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1)
        lvItems.adapter = adapter

        viewModel.filters.observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                val tags = ArrayList(it.data!!.videoFilters.templateCategories!!)
                val tag = tags.find { tag -> tag.id.toString() == arguments?.getString(SELECTED_ID) } ?: tags[0]
                tag.isSelected = true
                rvTags.adapter = TagFilterAdapter(tags, ContextCompat.getColor(requireContext(), R.color.marketing_tag_selected), this)
                onTagSelected(tag, tags.indexOf(tag))
            } else if (it.status == Resource.Status.ERROR) tvStatus.text = it.errorText(requireContext())
        }
        viewModel.templates.observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                if (it.data!!.toClear) templates.clear()
                templates.addAll(it.data.videoTemplates.orEmpty())
                adapter.clear()
                adapter.addAll(templates.map { template -> template.title })
                tvStatus.text = ""
            } else if (it.status == Resource.Status.ERROR) tvStatus.text = it.errorText(requireContext())
        }
        lvItems.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(requireContext(), CreateVideoTemplateActivity::class.java)
                .putExtra(CreateVideoTemplateActivity.EXTRA_TEMPLATE, templates[position]))
        }
        lvItems.onEndShown { if (!viewModel.isLoading && viewModel.hasMorePages) viewModel.fetchTemplates(viewModel.selectedTag!!.id.toString(), false) }
        if (viewModel.filters.value == null) viewModel.fetchFilters()
    }

    override fun onTagSelected(tag: MarketingFilterTag, position: Int) {
        viewModel.selectedTag = tag
        viewModel.fetchTemplates(tag.id.toString(), true)
    }

    companion object {
        private const val SELECTED_ID = "selectedId"

        fun newInstance(): Fragment = VideoTemplatesFragment()

        /** The page with the category of this id selected (the first one if there is none). */
        fun newInstance(selectedId: String?): Fragment =
            VideoTemplatesFragment().apply { arguments = Bundle().apply { putString(SELECTED_ID, selectedId) } }
    }
}
