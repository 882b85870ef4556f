/*
 * Drives the marketing screens and their view models in Robolectric, against the data the app's
 * data manager returns. The `marketing`, `page` and `chips` helpers open `MarketingActivity` with
 * a deep-link source and selected id, then wait for a pager page to have a view before its list
 * and tag chips are read. Most tests sign in first and then poll with `waitFor`, because loads
 * finish after the call that starts them. The session test does not sign in, since it checks the
 * session-expired message. The paging test swaps in trampoline schedulers so its calls finish in
 * order on the test thread.
 */
package app.ui.marketing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.presenter.BasePresenter2
import app.base.presenter.Resource
import app.content.ContentScreens.open
import app.content.ContentScreens.rows
import app.content.ContentScreens.signIn
import app.content.ContentScreens.waitFor
import app.grow.videos.naming.VideoFileNames
import app.data.DataManager
import app.grow.videos.viewmodel.CreateVideoTemplateViewModel
import app.grow.videos.viewmodel.MyVideosViewModel
import app.utils.rx.AppSchedulerProvider
import app.utils.rx.SchedulerProvider
import co.alicia.jiiut.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.videos.MyVideosTemplatesModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.tutor.grow.videos.CreateVideoTemplateActivity
import co.valmera.app.ui.tutor.grow.videos.GrowVideoPlayActivity
import co.valmera.app.ui.tutor.grow.videos.MyVideosActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import marketing.tags.TagFilterAdapter
import marketing.viewmodel.VideoTemplateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarketingScreensTest {

    private val app = RuntimeEnvironment.getApplication() as ValmeraApplication

    /**
     * Both extras are always put, so a call without `selectedId` still sends the key with a null
     * value.
     */
    private fun marketing(source: String, selectedId: String? = null) = open(MarketingActivity::class.java,
        Intent().putExtra(MarketingActivity.EXTRA_DEEP_LINK_SOURCE, source).putExtra(MarketingActivity.EXTRA_SELECTED_ID, selectedId))

    /**
     * The pager's fragment state adapter tags each page "f" plus its item id, which is the
     * position here, and creates pages after the activity starts. That is why the helper waits for
     * the view before it dereferences the fragment.
     */
    private fun page(activity: MarketingActivity, index: Int): Fragment {
        waitFor { activity.supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("f$index")!!
    }

    private fun chips(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.rvTags)

    private fun status(root: View) = root.findViewById<TextView>(R.id.tvStatus).text.toString()

    @Test
    fun postersOfTheSelectedCategoryArePagedAndADeletedPosterIsGone() {
        signIn()
        val posters = page(marketing(""), 0)
        val list = posters.requireView().findViewById<ListView>(R.id.lvItems)
        // The first load fills one page of 20 rows, and selecting the last row, index 19, should
        // pull the next page, which adds one row to make 21.
        waitFor { list.count == 20 }
        assertEquals("Admissions poster 1", rows(list)[0])
        list.setSelection(19)
        waitFor { list.count == 21 }

        // A long press on row 0 deletes that poster, so the count drops back to 20 and the old
        // second poster moves to the top.
        list.onItemLongClickListener.onItemLongClick(list, null, 0, 0)
        waitFor { list.count == 20 && rows(list)[0] == "Admissions poster 2" }

        // The chips arrive after the list, so the test waits for both before clicking the second
        // one. That click replaces the rows with the other category's posters.
        waitFor { chips(posters).childCount == 2 }
        chips(posters).getChildAt(1).performClick()
        waitFor { rows(list) == listOf("Toppers of 2024", "Board results") }
    }

    @Test
    fun theDeepLinkOpensThePageItNamesWithItsCategorySelected() {
        signIn()
        // Source "1" selects pager index 1, the templates page, and selected id "2" chooses which
        // category it shows first. Clicking chip 0 afterwards switches to the other category.
        val activity = marketing("1", "2")
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        val templates = page(activity, 1)
        val list = templates.requireView().findViewById<ListView>(R.id.lvItems)
        waitFor { rows(list) == listOf("Festival wishes", "New year") }
        chips(templates).getChildAt(0).performClick()
        waitFor { rows(list) == listOf("Course promo", "Batch launch") }

        // The same selected id on source "0" picks the poster category that holds the results
        // posters.
        val results = page(marketing("0", "2"), 0).requireView().findViewById<ListView>(R.id.lvItems)
        waitFor { rows(results) == listOf("Toppers of 2024", "Board results") }
        // A poster link whose id is no number opens the first category.
        val posters = page(marketing("0", "two"), 0).requireView().findViewById<ListView>(R.id.lvItems)
        waitFor { posters.count > 0 }
        assertTrue(rows(posters).all { it.startsWith("Admissions") })
    }

    @Test
    fun aChipSelectsItselfAloneAndOnlyOnce() {
        // Tag A starts selected. Gson leaves out B's `selected` key, so B starts unselected.
        val tags = Gson().fromJson("""[{"id":1,"displayName":"A","selected":true},{"id":2,"displayName":"B"}]""",
            Array<MarketingFilterTag>::class.java).toCollection(ArrayList())
        val picked = ArrayList<String>()
        val adapter = TagFilterAdapter(tags, 0, object : TagFilterAdapter.OnTagClickListener {
            override fun onTagSelected(tag: MarketingFilterTag, position: Int) { picked.add(tag.displayName) }
        })
        val parent = LinearLayout(app)
        // Bound outside a list, where the holder has no adapter position of its own.
        val holders = (0..1).map { adapter.createViewHolder(parent, 0).also { holder -> adapter.bindViewHolder(holder, it) } }
        assertEquals("B", (holders[1].itemView as TextView).text)

        // The second click on the already selected chip must not fire the listener again, so
        // `picked` holds "B" once. Only B stays selected afterwards.
        holders[1].itemView.performClick()
        holders[1].itemView.performClick()
        assertEquals(listOf("B"), picked)
        assertEquals(listOf(false, true), tags.map { it.isSelected })
    }

    @Test
    fun withoutASessionThePagesShowTheServersMessageAndFilterFailuresKeepTheirOwnKey() {
        // There is no sign-in here, so the server's session-expired message is shown as the page
        // status.
        val templates = page(marketing("1"), 1)
        waitFor { status(templates.requireView()).isNotEmpty() }
        assertEquals("Your session has expired, please log in again", status(templates.requireView()))

        val tags = ArrayList<String?>()
        // This presenter records the tag of each error it is handed instead of showing it, so the
        // test can check which request failed.
        val base = object : BasePresenter2() {
            override fun handleError(e: RetrofitException?, data: Bundle?, tag: String?) { tags.add(tag) }
        }
        val model = VideoTemplateViewModel(app.appComponent.dataManager(), CompositeDisposable(), AppSchedulerProvider(), base)
        model.fetchFilters()
        waitFor { tags.isNotEmpty() }
        assertEquals(listOf("API_VIDEO_FILTERS"), tags)
    }

    @Test
    fun myVideosShowTheirViewsAndAreRenamedAndDeleted() {
        signIn()
        val screen = Robolectric.buildActivity(MyVideosActivity::class.java, Intent(app, MyVideosActivity::class.java)).setup()
        val videos = screen.get()
        val list = videos.findViewById<ListView>(R.id.lvItems)
        // Each row reads as the title plus its view count in brackets.
        waitFor { "Physics promo (0 views)" in rows(list) && "Diwali wishes (0 views)" in rows(list) }

        list.performItemClick(null, rows(list).indexOf("Physics promo (0 views)"), 0)
        // The list shows 0 views for this video and the player shows 1, so opening the player is
        // expected to count a view.
        val player = open(GrowVideoPlayActivity::class.java, shadowOf(videos).nextStartedActivity)
        assertEquals("1 views", player.findViewById<TextView>(R.id.tvViews).text)
        val title = player.findViewById<EditText>(R.id.etTitle)
        // A title of one space is rejected, which shows "Error Occurred" and leaves the stored
        // title as it was.
        title.setText(" ")
        player.findViewById<TextView>(R.id.btnSave).performClick()
        waitFor { status(player.window.decorView) == "Error Occurred" }
        title.setText("Physics crash course")
        player.findViewById<TextView>(R.id.btnSave).performClick()
        waitFor { status(player.window.decorView) == "Saved" }
        assertEquals("Physics crash course", player.findViewById<TextView>(R.id.tvTitle).text.toString())

        // Pausing and resuming the list screen makes it reload, which picks up both the new name
        // and the extra view.
        screen.pause().resume()
        waitFor { "Physics crash course (1 views)" in rows(list) }
        list.onItemLongClickListener.onItemLongClick(list, null, rows(list).indexOf("Diwali wishes (0 views)"), 0)
        waitFor { rows(list).isNotEmpty() && rows(list).none { it.startsWith("Diwali") } }

        // Deleting from the player finishes it.
        player.findViewById<TextView>(R.id.btnDelete).performClick()
        waitFor { player.isFinishing }
    }

    @Test
    fun anEmptyPageAfterAFullOneOnlyEndsPagingAndAnEmptyFirstPageIsAnError() {
        // Each `getMyVideos` call removes the next size from this queue. The calls get 20 items,
        // then 0, then 0.
        val sizes = ArrayDeque(listOf(20, 0, 0))
        val data = object : DataManager(app.appComponent.sessionPrefs(), app.appComponent.valmeraApiService(), null, null) {
            override fun prepareData() {}
            // The call builds a list of that many empty objects, for example size 2 gives `[{},
            // {}]`.
            override fun getMyVideos(authToken: String?, categoryId: Int, limit: Int) = Observable.just(Gson().fromJson(
                """{"list": {"myVideosList": [${List(sizes.removeFirst()) { "{}" }.joinToString()}]}}""", MyVideosTemplatesModel::class.java))
        }
        // Trampoline schedulers run each call to the end on the calling thread, so the assertions
        // need no polling.
        val schedulers = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun ui() = Schedulers.trampoline()
        }
        val model = MyVideosViewModel(data, CompositeDisposable(), schedulers, BasePresenter2())
        model.fetchMyVideos(true)
        // The empty next page only clears `hasMorePages`. The status stays at the `LOADING` the
        // 20-item refresh left.
        model.fetchMyVideos(false)
        assertEquals(false, model.hasMorePages)
        assertEquals(Resource.Status.LOADING, model.myVideos.value!!.status)
        // A refresh that returns nothing is an error, unlike an empty later page.
        model.fetchMyVideos(true)
        assertEquals(Resource.Status.ERROR, model.myVideos.value!!.status)
    }

    @Test
    fun aVideoIsMadeFromTheChosenTemplateWithItsVariables() {
        signIn()
        val marketing = marketing("1")
        val list = page(marketing, 1).requireView().findViewById<ListView>(R.id.lvItems)
        waitFor { list.count == 2 }
        list.performItemClick(null, 0, 0)
        val form = open(CreateVideoTemplateActivity::class.java, shadowOf(marketing).nextStartedActivity)
        val variables = form.findViewById<LinearLayout>(R.id.llVariables)
        // Each template variable gets its own field, hinted with the variable's name, in the
        // template's order.
        assertEquals("courseName", (variables.getChildAt(0) as EditText).hint)
        (variables.getChildAt(0) as EditText).setText("Robotics")
        (variables.getChildAt(1) as EditText).setText("999")
        val title = form.findViewById<EditText>(R.id.etTitle)
        // An empty title blocks creation and shows the error status.
        title.setText("")
        form.findViewById<TextView>(R.id.btnCreate).performClick()
        waitFor { status(form.window.decorView) == "Error Occurred" }

        title.setText("Robotics promo")
        form.findViewById<TextView>(R.id.btnCreate).performClick()
        waitFor { status(form.window.decorView) == "Video created: Robotics promo" }
        val model = ViewModelProvider(form)[CreateVideoTemplateViewModel::class.java]
        // The trees are compared as parsed JSON, so key order does not matter, but every value
        // must be a string, the ids included.
        assertEquals(JsonParser.parseString("""{"themeId":"blue","teamId":"11","templateId":"1","title":"Robotics promo",""" +
            """"thumbnailUrl":"","templateVariables":{"courseName":"Robotics","price":"999"}}"""), model.buildRequest(model.templateForm!!))
    }

    @Test
    fun aVideoFileIsNamedByItsTitleLengthAndTheTitlesExtension() {
        // The name is the title, then the given number, then ".mp4". For example "intro" with 30
        // gives "intro30.mp4".
        assertEquals("intro30.mp4", VideoFileNames.buildFileName("intro", 30))
        // The slash and the question mark each become an underscore. The title keeps its own
        // ".mp4", and the number and a second ".mp4" follow it.
        assertEquals("a_b_.mp430.mp4", VideoFileNames.buildFileName("a/b?.mp4", 30))
        // The extension is taken from the last dot only.
        assertEquals(".mp4", VideoFileNames.getExtension("a.b.mp4"))
    }
}
