/*
 * Exercises the home screen's card feed, the inline video card's player events, batch lookup and
 * the organisation and session calls under Robolectric, signing in before each screen opens so
 * requests carry that token. Cards are read through row, which flattens a holder's TextViews into
 * newline-joined text. Failures are produced by switching to a token the server refuses, waiting
 * for the error dialog, restoring a good token and pressing the dialog's positive button to
 * resend. State the tests inspect, such as the dependency graph and the player controller, is
 * reached through the application object.
 */
package co.valmera.app.ui.tutor.home

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentScreens.errorDialog
import app.content.ContentScreens.open
import app.content.ContentScreens.signIn
import app.content.ContentScreens.text
import app.content.ContentScreens.waitFor
import app.core.main.utils.events.InlinePlayerEvent
import app.wellenia.inline.InlineVideoCardHolder
import co.alicia.jiiut.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The tall screen qualifier lets the RecyclerView lay out every card, so
 * findViewHolderForAdapterPosition finds holders down to position 4; on a shorter screen the lower
 * rows would stay unbound and row would return an empty string.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication() as ValmeraApplication

    @Test
    fun feedListsTheCardsFillsEachByItsFetchAndRetriesAFailedOne() {
        signIn("student-token", userType = AppConstants.ROLE_TYPE.STUDENT.value)
        val home = open(HomeActivity::class.java)
        // Each card fills from its own fetch in no fixed order, so three rows are awaited
        // together.
        waitFor(20) { home.row(0).startsWith("Today") && home.row(2).startsWith("New videos") && home.row(3).startsWith("This week") }
        assertEquals("Today\nAlgebra test at 5 pm\nPhysics notes uploaded", home.row(0))
        assertEquals("New videos\nView all\nFractions in 5 minutes\nLight and shadows\nPhotosynthesis", home.row(2))
        // the share card has no cache key, so the presenter shows its error card without a request
        assertEquals(home.getString(R.string.card_error), home.row(4))
        // Opening the home screen also stores an attestation response on the application, and its
        // key is read back here.
        assertEquals("stub-attestation-key", app.safetyNetResponse?.apiKey)

        // the student has watched nothing yet: the server refuses the continue card, and its retry
        // fetches it again once the player has recorded a lesson
        waitFor(20) { errorDialog() != null }
        assertEquals(home.getString(R.string.card_error), home.row(1))
        assertEquals("You have not started any lesson yet", errorDialog()!!.findViewById<TextView>(android.R.id.message)!!.text)
        // Recording a watched lesson through the same API service gives the server an activity to
        // return for the continue card; blockingFirst makes it finish before the retry is pressed.
        val lesson = JsonObject()
        lesson.addProperty("contentId", 9)
        app.appComponent.valmeraApiService().updateSubscriberActivity("student-token", lesson).blockingFirst()
        errorDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(20) { home.row(1) == "Continue learning\nCell structure" }
    }

    @Test
    fun everyCardTypeAnErrorRecordsIsFetchedAgainOnRetry() {
        signIn("student-token", userType = AppConstants.ROLE_TYPE.STUDENT.value)
        val home = open(HomeActivity::class.java)
        waitFor(20) { home.row(4).isNotEmpty() }
        for (type in listOf("PURCHASE_COURSE_DESIGN_CARD", "UPCOMING_LIVE_CLASSES", "LIVE", "JW_INLINE_LIST")) {
            home.showErrorCard(4)
            val request = Bundle()
            request.putString("QUERY", "statsCard")
            request.putInt("POSITION", 4)
            request.putString("CACHE_KEY", "stats")
            home.presenter.retryApi(request, type)
            waitFor(20) { home.row(4).startsWith("This week") }
        }
    }

    @Test
    fun inlineVideoCardReportsIdleScrollsAndDetachToThePlayer() {
        signIn("student-token", userType = AppConstants.ROLE_TYPE.STUDENT.value)
        val home = open(HomeActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.rv_home_cards)
        waitFor(20) { list.findViewHolderForAdapterPosition(2) is InlineVideoCardHolder }
        val holder = list.findViewHolderForAdapterPosition(2) as InlineVideoCardHolder
        // Binding the same holder a second time reproduces a recycled holder; the count of two
        // events at the end shows this rebind added no second listener.
        list.adapter!!.bindViewHolder(holder, 2) // bound again, as a recycled holder is
        val videos = holder.recyclerView!!
        waitFor { videos.childCount > 0 }
        val events = ArrayList<InlinePlayerEvent>()
        // observeForever needs no lifecycle owner; events already sent during startup are skipped
        // by counting them into seen.
        app.inlinePlayerController.getEvents().observeForever { events.add(it) }
        val seen = events.size
        // a fling that comes to rest (its content fits the screen here, so its states are set directly)
        val scrollState = RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.java)
        scrollState.isAccessible = true
        scrollState.invoke(videos, RecyclerView.SCROLL_STATE_SETTLING)
        scrollState.invoke(videos, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(AppConstants.InlinePlayerAction.PLAYER_ACTION, events.last().action)
        assertEquals(videos.getChildAdapterPosition(videos.getChildAt(0)), events.last().position)
        (videos.parent as ViewGroup).removeView(videos)
        assertEquals(AppConstants.InlinePlayerAction.PLAYER_ACTION_PAUSE, events.last().action)
        assertEquals(2, events.size - seen) // one event each
    }

    @Test
    fun batchCodeIsLookedUpAndTheStudentsStatusSentForTheSelectedBatch() {
        signIn("student-token", userType = AppConstants.ROLE_TYPE.STUDENT.value)
        // The batch id is saved before the screen opens, so the status change is sent for batch 7.
        app.appComponent.dataManager().setBatchId(7)
        // With both extras, the code is looked up and the "active" status is sent; the toast then
        // reports the previous status next to the new one.
        val home = open(HomeActivity::class.java, Intent()
            .putExtra(HomeActivity.EXTRA_BATCH_CODE, "PHY11").putExtra(HomeActivity.EXTRA_STATUS, "active"))
        waitFor(20) { home.text(R.id.tv_batch_code).isNotEmpty() && home.text(R.id.tv_batch_detail).isNotEmpty() }
        assertEquals("PHY11", home.text(R.id.tv_batch_code))
        assertEquals("PHY11", home.text(R.id.tv_batch_detail))
        waitFor(20) { ShadowToast.showedToast("Your status changed from invited to active") }

        // An unknown code with no status extra sends no status change and shows the lookup failure
        // in place of the code.
        val unknown = open(HomeActivity::class.java, Intent().putExtra(HomeActivity.EXTRA_BATCH_CODE, "XYZ9"))
        waitFor(20) { unknown.text(R.id.tv_batch_code).isNotEmpty() }
        assertEquals("There is no batch with the code XYZ9", unknown.text(R.id.tv_batch_code))
    }

    @Test
    fun organisationCallsThatFailTogetherEachShowAnErrorWhoseRetryResendsThatCall() {
        signIn("student-token", userType = AppConstants.ROLE_TYPE.STUDENT.value)
        val home = open(HomeActivity::class.java)
        // the feed settles first (a refused continue card shows its own error dialog); loading dialogs aren't counted
        waitFor(20) { home.text(R.id.tv_force_update).isNotEmpty() && home.text(R.id.tv_bottom_tabs).isNotEmpty()
            && home.row(1).let { it.isNotEmpty() && it != home.getString(R.string.loading) } }
        // Both fields are blanked so the final wait sees only the retried results, not the first
        // load's.
        home.findViewById<TextView>(R.id.tv_force_update).text = ""
        home.findViewById<TextView>(R.id.tv_bottom_tabs).text = ""
        // Dialogs already on screen, such as the continue card's, are counted so that only the new
        // ones are retried.
        val shown = errorDialogs().size
        signIn("expired-token", userType = AppConstants.ROLE_TYPE.STUDENT.value)
        home.viewModel.checkForceUpdate("valmera", "1.0")
        home.viewModel.fetchBottomTabs()
        // The expired token makes both calls fail, one dialog each.
        waitFor(20) { errorDialogs().size == shown + 2 }
        signIn("student-token", userType = AppConstants.ROLE_TYPE.STUDENT.value)
        // drop(shown) presses only the new dialogs' retry buttons, after the good token is
        // restored.
        for (dialog in errorDialogs().drop(shown))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(20) { home.text(R.id.tv_force_update).isNotEmpty() && home.text(R.id.tv_bottom_tabs).isNotEmpty() }
    }

    /** The only test signed in as the tutor: the tutor's survey and prompts move on as they are seen. */
    @Test
    fun sessionShowsTheUserOrganisationAndItsChecksAndSavesTheLoginByRole() {
        signIn("tutor-token", userType = AppConstants.ROLE_TYPE.TUTOR.value)
        val dataManager = app.appComponent.dataManager()
        // A pending watch activity is saved before the screen opens; the later wait for
        // hasSubscriberData to turn false shows the home screen sent and cleared it.
        dataManager.saveSubscriberToken("{\"contentId\": 9, \"activityType\": \"watch\", \"duration\": 40, \"lastSeek\": 38}", false)
        val home = open(HomeActivity::class.java)
        waitFor(20) { home.text(R.id.tv_customer_feedback).isNotEmpty() && home.text(R.id.tv_bottom_tabs).isNotEmpty() }
        assertEquals("Asha Rao", home.text(R.id.tv_user_name))
        assertEquals("Valmera Academy", home.text(R.id.tv_org_name))
        assertEquals("Notifications, Help", home.text(R.id.tv_toolbar_items))
        assertEquals(home.getString(R.string.choose_category), home.text(R.id.tv_category_selection))
        assertEquals("Version 2.0 is out, please update to continue", home.text(R.id.tv_force_update))
        assertEquals("Home, Batches, Chats, Profile", home.text(R.id.tv_bottom_tabs))
        assertEquals("How likely are you to recommend us?\nNot likely / Maybe / Very likely", home.text(R.id.tv_customer_feedback))
        assertEquals("Enjoying Valmera? Share it with a friend", home.text(R.id.tv_app_sharing))
        // the survey's deeplink is followed: its POST goes to the link, and the answer is shown
        waitFor(20) { ShadowToast.showedToast("Thanks, your answer is saved") }
        // The login is built from the current session; its tutor id and user name are checked
        // against the signed-in tutor.
        val tutor = home.viewModel.createTutorLoginDetails()
        assertEquals(11, tutor.tutorId)
        assertEquals("Asha Rao", tutor.user.name)
        waitFor(20) { !dataManager.hasSubscriberData() }

        // the next visit gets the survey after the one answered, and the next sharing prompt
        val again = open(HomeActivity::class.java)
        waitFor(20) { again.text(R.id.tv_survey).isNotEmpty() }
        assertEquals("Survey for you: ZK3P9Q", again.text(R.id.tv_survey))
        assertEquals("Invite a colleague to teach with you", again.text(R.id.tv_app_sharing))
        assertFalse(again.text(R.id.tv_user_name).isEmpty())

        // a failed organisation fetch is fetched again by its retry, for the same login
        signIn("expired-token", userType = AppConstants.ROLE_TYPE.TUTOR.value)
        // Reuses the same login object, so the retry is checked to resend the fetch for that
        // login.
        again.viewModel.fetchOrgDetails(tutor)
        waitFor(20) { errorDialog() != null }
        signIn("tutor-token", userType = AppConstants.ROLE_TYPE.TUTOR.value)
        errorDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(20) { again.text(R.id.tv_org_name) == "Valmera Academy" }
    }

    private fun errorDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()

    /**
     * Returns an empty string when the position has no bound holder, so waits can poll without
     * null checks.
     */
    private fun HomeActivity.row(position: Int): String =
        findViewById<RecyclerView>(R.id.rv_home_cards).findViewHolderForAdapterPosition(position)?.let { texts(it.itemView) } ?: ""

    /**
     * Walks the views depth-first and drops empty texts, so blank labels add no empty lines; a
     * card whose title reads "Today" above two items gives three lines.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString("\n")
        else -> ""
    }
}
