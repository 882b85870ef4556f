package app.ui.marketing

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import co.alicia.jiiut.R
import co.valmera.app.ui.base.BaseActivity
import marketing.tags.TagPagerAdapter

/**
 * Posters and video templates as two pages. A deep link names its source ("0" posters, "1" video
 * templates) and a selected id: that page opens, with the id selected.
 */
class MarketingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectMarketingActivity(this)
        setContentView(R.layout.activity_marketing)
        val source = intent.getStringExtra(EXTRA_DEEP_LINK_SOURCE) ?: ""
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        pager.adapter = TagPagerAdapter(this, source, intent.getStringExtra(EXTRA_SELECTED_ID))
        if (source == TagPagerAdapter.DEEP_LINK_SOURCE_MARKETING_CAROUSEL) pager.setCurrentItem(1, false)
    }

    companion object {
        const val EXTRA_DEEP_LINK_SOURCE = "deepLinkSource"
        const val EXTRA_SELECTED_ID = "selectedId"
    }
}
