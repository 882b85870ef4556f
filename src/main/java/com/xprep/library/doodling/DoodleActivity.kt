package com.xprep.library.doodling

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.doodle.DoodleFragment
import app.ui.binding.ActivityDoodleBinding
import co.valmera.app.ui.base.BaseActivity
import com.xprep.library.doodling.models.SelectedFile

/**
 * The doodle editor: each image file of the intent's [Intent.EXTRA_STREAM] is a page to draw and
 * write on. The palette shown follows the state of the current page.
 */
class DoodleActivity : BaseActivity(), DoodleFragment.StateListener {

    private lateinit var binding: ActivityDoodleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoodleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing EXTRA_STREAM gives no pages. Each page's path is its Uri's path.
        val files = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM).orEmpty()
            .map { SelectedFile(it, it.path) }
        // Keeps the default getItemId, which is the position; the "f" + position tag lookup in
        // currentPage() relies on it.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The page count is fixed when the activity is created.
            override fun getItemCount() = files.size
            override fun createFragment(position: Int) = DoodleFragment.newInstance(files[position])
        }
        // currentPage() is null while the current page has no fragment, and these taps then do
        // nothing.
        binding.ivDraw.setOnClickListener { currentPage()?.enterDrawMode() }
        binding.ivUndo.setOnClickListener { currentPage()?.undo() }
        binding.ivDelete.setOnClickListener { currentPage()?.clearCanvas() }
        binding.tvDrawDone.setOnClickListener { currentPage()?.enterIdleMode() }
        binding.ivText.setOnClickListener { currentPage()?.enterTextMode() }
        binding.tvTextDone.setOnClickListener { currentPage()?.finishTextEditing() }
    }

    /** FragmentStateAdapter tags each page "f" + its item id, which is its position. */
    private fun currentPage() =
        supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as DoodleFragment?

    override fun onStateChanged(state: DoodleFragmentState) {
        // Exactly one palette is visible for each state.
        binding.llMainPalette.visibility = visibleIf(state == DoodleFragmentState.STATE_IDLE)
        binding.llDrawPalette.visibility = visibleIf(state == DoodleFragmentState.STATE_DRAW)
        binding.llTextPalette.visibility = visibleIf(state == DoodleFragmentState.STATE_TEXT)
        // A page in draw or text mode keeps the swipes for itself.
        binding.viewPager.isUserInputEnabled = state == DoodleFragmentState.STATE_IDLE
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
