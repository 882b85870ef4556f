/*
 * Checks that the analytics helpers queue their events with CleverTap and WebEngage and set
 * UXCam's user properties. Each test signs in or not, calls one or more trackers, and then reads
 * the results back. CleverTap's events are read from the SQLite database it keeps on the device,
 * by polling until enough rows exist. WebEngage's events are read from the list its SDK exposes.
 * `fresh` clears CleverTap's instances, that list and the application's last-action field before
 * each test. The last-action field makes call order matter: each event carries the previous
 * event's ACTION as LAST_ACTION.
 */
package app.analytics

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import app.analytics.uxcam.UxCamAnalytics
import app.content.ContentScreens.signIn
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.utils.AppConstants
import com.clevertap.android.sdk.CleverTapAPI
import com.uxcam.UXCam
import com.webengage.sdk.android.WebEngage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Robolectric runner supplies the application context and a working SQLite, which the
 * CleverTap database read below needs.
 */
@RunWith(RobolectricTestRunner::class)
class TrackersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val webEngage = WebEngage.get().analytics().events

    @Before
    fun fresh() {
        CleverTapAPI.setInstances(null)
        // Emptied before every test, so the names and indexes asserted later come only from that
        // test's tracker calls.
        webEngage.clear()
        // Without this reset, the first event of a test could carry a LAST_ACTION left over from
        // an earlier test.
        ValmeraApplication.lastAnalyticsAction = ""
    }

    /** The events CleverTap has queued on the device, once there are [count] of them. */
    private fun cleverTapEvents(count: Int): List<JSONObject> {
        // This is the file CleverTap's queue is read from, opened fresh on every polling attempt.
        val path = context.getDatabasePath("clevertap_TEST-VALMERA-LOCAL").path
        // Tries up to 100 times with a 100 ms sleep between tries, so it gives up after about ten
        // seconds, because the rows may not exist yet when a tracker call returns.
        repeat(100) {
            val rows = try {
                // The database is opened read-only and closed by `use` on every attempt. `ORDER BY
                // _id` returns rows in insertion order, so the list follows the order of the
                // tracker calls.
                SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                    db.rawQuery("SELECT data FROM events ORDER BY _id", null).use { c ->
                        generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)) else null }.toList()
                    }
                }
            } catch (e: SQLiteException) {
                // A missing file or table counts as zero rows, so polling continues instead of
                // failing.
                emptyList() // not created yet
            }
            // Returns once at least count rows exist. Any extra rows are returned too, and callers
            // that destructure simply ignore them.
            if (rows.size >= count) return rows
            Thread.sleep(100)
        }
        throw AssertionError("CleverTap queued fewer than $count events")
    }

    @Test
    fun trackersPushTheirEventWithTheUserPropertiesToCleverTapAndMappedOnesToWebEngage() {
        // Signs in as user 7 with the tutor role. The ORG CODE asserted below comes from the
        // session, not from the tracker call.
        signIn(null, 7, AppConstants.ROLE_TYPE.TUTOR.value)
        // Worked chain: this action becomes the payment event's LAST_ACTION, and "Add payment
        // record" in turn becomes the batch event's LAST_ACTION.
        AppEventTracker.trackCleverTap("APP BASE", hashMapOf("ACTION" to "Poster edit saved"), context)
        PaymentAnalytics.trackAddPaymentRecord(context)
        BatchTrackingManager.trackBatch(hashMapOf("ACTION" to "Scoreboard click"), context)

        val (poster, payment, batch) = cleverTapEvents(3)
        assertEquals("APP BASE", poster.getString("evtName"))
        val posterData = poster.getJSONObject("evtData")
        assertEquals("Poster edit saved", posterData.getString("ACTION"))
        assertEquals(7, posterData.getInt("USER ID"))
        assertEquals("valmera", posterData.getString("ORG CODE"))
        assertEquals("PAYMENTS", payment.getString("evtName"))
        assertEquals("Add payment record", payment.getJSONObject("evtData").getString("ACTION"))
        assertEquals("Poster edit saved", payment.getJSONObject("evtData").getString("LAST_ACTION"))
        assertEquals("BATCH", batch.getString("evtName"))
        assertEquals("Scoreboard click", batch.getJSONObject("evtData").getString("ACTION"))
        assertEquals("Add payment record", batch.getJSONObject("evtData").getString("LAST_ACTION"))

        // WebEngage names combine a prefix with the action, for example the batch action
        // "Scoreboard click" is sent as "PeerChallenge_Scoreboard click". ACTION itself is not
        // kept as an attribute, but USER ID is.
        assertEquals(listOf("Poster_Poster edit saved", "Payment_Add payment record", "PeerChallenge_Scoreboard click"), webEngage.map { it.name })
        assertFalse(webEngage[0].attributes.containsKey("ACTION"))
        assertEquals(7, webEngage[0].attributes["USER ID"])

        UxCamAnalytics().setUserProperties(context)
        // UXCam gets the user id as the string "7", not the number.
        assertEquals("7", UXCam.userIdentity)
        assertEquals("valmera", UXCam.userProperties["ORG_CODE"])
    }

    @Test
    fun aGuestsEventCarriesNoUserIdAndAnUnmappedActionStaysOffWebEngage() {
        // Same user id 7, but with the guest role, which is why USER ID is absent below.
        signIn(null, 7, AppConstants.ROLE_TYPE.GUEST.value)
        // ChatType 3 reaches CleverTap as the string "3". This action has no WebEngage mapping, so
        // the WebEngage list stays empty.
        ChatEventTracker.trackChatEvent(context, ChatEventTracker.chatStarted, 3, "c1")

        val data = cleverTapEvents(1)[0].getJSONObject("evtData")
        assertEquals("Chat started", data.getString("ACTION"))
        assertEquals("3", data.getString("ChatType"))
        assertFalse(data.has("USER ID"))
        assertTrue(webEngage.isEmpty())
    }

    @Test
    fun aCardsDeeplinkIsSentWithItsCallToActionAndItsOwnLinkWins() {
        // The call-to-action carries its own deeplink (STORE, "5"). The separate link (COURSE,
        // "9", "x") is the one whose screen and params are sent, while ctaText still comes from
        // the call-to-action.
        val cta = CTAModel().apply { text = "Buy"; deeplink = DeeplinkModel().apply { screen = "STORE"; paramOne = "5" } }
        val link = DeeplinkModel().apply { screen = "COURSE"; paramOne = "9"; paramTwo = "x" }
        StoreCourseAnalytics.trackWelleNia(context, 2, "CTA CLICK", cta, link, "Store_card click")

        val event = cleverTapEvents(1)[0]
        assertEquals("DYNAMIC_CARDS", event.getString("evtName"))
        val data = event.getJSONObject("evtData")
        assertEquals("COURSE", data.getString("screenName"))
        assertEquals("9", data.getString("paramOne"))
        assertEquals("x", data.getString("paramTwo"))
        assertEquals("Buy", data.getString("ctaText"))
        assertEquals(2, data.getInt("position"))
        // The last argument is sent to WebEngage as the event name unchanged.
        assertEquals("Store_card click", webEngage.single().name)
    }
}
