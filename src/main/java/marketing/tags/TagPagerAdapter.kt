/*
 * Builds the two pages of a ViewPager2: posters at position 0 and video templates at position 1.
 * The deep-link source decides which page receives selectedId. With "0" the id goes to the posters
 * page as an Int. With "1" it goes to the video templates page unchanged as a String. Any other
 * source opens both pages with no selection.
 */
package marketing.tags

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.common.EmptyFragment
import app.ui.marketing.PostersFragment
import app.ui.marketing.VideoTemplatesFragment

class TagPagerAdapter(
    context: FragmentActivity,
    private val deepLinkSource : String,
    private val selectedId: String?,
) : FragmentStateAdapter(context) {

    companion object {
        private const val DEEP_LINK_SOURCE_POSTER = "0"
        const val DEEP_LINK_SOURCE_MARKETING_CAROUSEL = "1"
    }

    override fun getItemCount(): Int {
        // Fixed at two, one for each numbered branch of createFragment.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                // For example, source "0" with id "12" opens posters with 12, and id "abc" opens
                // it with -1.
                if (deepLinkSource == DEEP_LINK_SOURCE_POSTER) {
                    // A missing or non-numeric id falls back to -1
                    PostersFragment.newInstance(try { selectedId?.toInt() ?: -1 } catch (e: Exception) { -1 })
                } else {
                    PostersFragment.newInstance()
                }
            }
            1 -> {
                if (deepLinkSource == DEEP_LINK_SOURCE_MARKETING_CAROUSEL) {
                    VideoTemplatesFragment.newInstance(selectedId)
                } else {
                    VideoTemplatesFragment.newInstance()
                }
            }
            else -> EmptyFragment()
        }
    }
}
