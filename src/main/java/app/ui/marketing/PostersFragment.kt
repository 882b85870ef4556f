package app.ui.marketing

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
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.ui.base.BaseActivity
import marketing.tags.TagFilterAdapter
import marketing.viewmodel.PosterViewModel

/**
 * The posters page: the poster categories as filter chips and the posters of the selected one,
 * a page more when the list's end shows. A long press deletes a poster.
 */
class PostersFragment : Fragment(), TagFilterAdapter.OnTagClickListener {

    private lateinit var viewModel: PosterViewModel
    private lateinit var adapter: ArrayAdapter<String>
    private val posters = ArrayList<PostersModel.Poster>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_marketing_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, (requireActivity() as BaseActivity).viewModelFactory)[PosterViewModel::class.java]
        val rvTags = view.findViewById<RecyclerView>(R.id.rvTags)
        val lvItems = view.findViewById<ListView>(R.id.lvItems)
        val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1)
        lvItems.adapter = adapter

        viewModel.filterTags.observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                val tags = ArrayList(it.data!!.marketingFilterTags!!)
                val tag = tags.find { tag -> tag.id == arguments?.getInt(SELECTED_ID) } ?: tags[0]
                tag.isSelected = true
                rvTags.adapter = TagFilterAdapter(tags, ContextCompat.getColor(requireContext(), R.color.marketing_tag_selected), this)
                onTagSelected(tag, tags.indexOf(tag))
            } else if (it.status == Resource.Status.ERROR) tvStatus.text = it.errorText(requireContext())
        }
        viewModel.posters.observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                if (it.data!!.toClear) posters.clear()
                posters.addAll(it.data.data.orEmpty())
                adapter.clear()
                adapter.addAll(posters.map { poster -> poster.title })
                tvStatus.text = ""
            } else if (it.status == Resource.Status.ERROR) tvStatus.text = it.errorText(requireContext())
        }
        viewModel.actionLiveData.observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) viewModel.fetchPosters(viewModel.selectedTag!!.id, true)
            else if (it.status == Resource.Status.ERROR) tvStatus.text = it.errorText(requireContext())
        }
        lvItems.setOnItemLongClickListener { _, _, position, _ ->
            viewModel.deletePoster(posters[position].id)
            true
        }
        lvItems.onEndShown { if (!viewModel.isLoading && viewModel.hasMorePages) viewModel.fetchPosters(viewModel.selectedTag!!.id, false) }
        if (viewModel.filterTags.value == null) viewModel.fetchFilterTags()
    }

    override fun onTagSelected(tag: MarketingFilterTag, position: Int) {
        viewModel.selectedTag = tag
        viewModel.fetchPosters(tag.id, true)
    }

    companion object {
        private const val SELECTED_ID = "selectedId"

        fun newInstance(): Fragment = PostersFragment()

        /** The page with the category of this id selected (the first one if there is none). */
        fun newInstance(selectedId: Int): Fragment =
            PostersFragment().apply { arguments = Bundle().apply { putInt(SELECTED_ID, selectedId) } }
    }
}
