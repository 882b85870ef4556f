/*
 * Drives FolderActivity against StubServer. Each test ticks rows in the tag list, types a folder
 * name and saves, then reads the result text and the folder that ContentRoutes.folders ends up
 * holding. Intent extras choose between adding under a parent and editing folder 13, and they set
 * the folder kind, batch id or batch code. Names get a nanoTime suffix so that a saved folder can
 * be found again among the ones earlier saves left.
 */
package app.ui.folder

import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.content.ContentScreens.errorMessage
import app.content.ContentScreens.open
import app.content.ContentScreens.retry
import app.content.ContentScreens.signIn
import app.content.ContentScreens.waitFor
import co.alicia.jiiut.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ContentRoutes
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FolderActivityTest {

    /** Opens the screen, ticks the tags at the given rows, saves under a fresh name and waits for the result. */
    private fun save(intent: Intent, vararg tags: Int, before: () -> Unit = {}): Pair<FolderActivity, String> {
        signIn()
        val screen = open(FolderActivity::class.java, intent)
        val list = screen.findViewById<ListView>(R.id.lv_tags)
        // The tag list can be ticked only once its adapter is set, which happens after the tags
        // load.
        waitFor { list.adapter != null }
        tags.forEach { list.setItemChecked(it, true) }
        val name = "Folder " + System.nanoTime()
        screen.findViewById<EditText>(R.id.et_folder_name).setText(name)
        // before runs after the form is filled but ahead of the save click, so a test can swap the
        // token for the save call alone.
        before()
        screen.findViewById<android.view.View>(R.id.btn_save).performClick()
        // Stops on either outcome: a result text or an error dialog.
        waitFor { screen.findViewById<TextView>(R.id.tv_result).text.isNotEmpty() || errorMessage() != null }
        return screen to name
    }

    private fun result(screen: FolderActivity) = screen.findViewById<TextView>(R.id.tv_result).text.toString()

    /**
     * Takes the last folder with that name, which is the one this save created.
     */
    private fun folder(name: String): JsonObject = ContentRoutes.folders.map { it.asJsonObject }.last { it.get("name").asString == name }

    @Test
    fun eachKindIsAddedWithItsTickedTags() {
        val (study, name) = save(Intent().putExtra("PARAM_PARENT_FOLDER_ID", 10).putExtra("PARAM_BATCH_ID", 7), 0, 1)
        assertEquals("Folder created (tags: Physics,Chemistry)", result(study))
        // Rows 0 and 1 are tags 1 and 2, and batch id 7 is sent as the string "7". The id and name
        // are removed before comparing.
        assertEquals("""{"parentId":10,"tags":[1,2],"batch":"7"}""", folder(name).deepCopy().apply { remove("id"); remove("name") }.toString())

        // For the batch_videos kind, the batch code is stored as the batch.
        val (videos, batchVideos) = save(Intent().putExtra("PARAM_FOLDER_KIND", "batch_videos").putExtra("PARAM_BATCH_CODE", "B7").putExtra("PARAM_PARENT_FOLDER_ID", 50), 1)
        assertEquals("Folder created (tags: Chemistry)", result(videos))
        assertEquals("B7", folder(batchVideos).get("batch").asString)

        // With no row ticked, the result lists no tags and an empty array is stored.
        val (free, freeVideos) = save(Intent().putExtra("PARAM_FOLDER_KIND", "free_videos").putExtra("PARAM_PARENT_FOLDER_ID", 50))
        assertEquals("Folder created (tags: )", result(free))
        assertEquals("[]", folder(freeVideos).get("tags").toString())
    }

    @Test
    fun eachKindIsEditedInPlace() {
        for (kind in listOf(null, "batch_videos", "free_videos")) {
            // Whatever kind and batch extras are given, folder 13 keeps parent 11 and is stored
            // with only its new name and tag 2.
            val (screen, name) = save(Intent().putExtra("PARAM_FOLDER_ID", 13).putExtra("PARAM_FOLDER_KIND", kind)
                .putExtra("PARAM_BATCH_CODE", "B7").putExtra("PARAM_BATCH_ID", 7), 1)
            assertEquals("Folder updated (tags: Chemistry)", result(screen))
            assertEquals("""{"id":13,"parentId":11,"name":"$name","tags":[2]}""", StubServer.byId(ContentRoutes.folders, 13).toString())
        }
    }

    @Test
    fun aFailedAddIsRetriedUnderTheSameParentAndWithoutABatch() {
        // The expired token is stored only for the save, so the tags still loaded. The error shows
        // both in the dialog and as the result text.
        val (screen, name) = save(Intent().putExtra("PARAM_PARENT_FOLDER_ID", 10), 0) { signIn(token = "expired") }
        assertEquals("Your session has expired, please log in again", errorMessage())
        assertEquals("Your session has expired, please log in again", result(screen))
        signIn()
        retry()
        waitFor { result(screen).startsWith("Folder created") }
        // The retried add keeps parent 10 and tag 1, and with no batch extra it stores no batch
        // field.
        assertEquals("""{"parentId":10,"tags":[1]}""", folder(name).deepCopy().apply { remove("id"); remove("name") }.toString())
    }

    @Test
    fun aNameTakenInTheParentShowsTheServersMessage() {
        signIn()
        val screen = open(FolderActivity::class.java, Intent().putExtra("PARAM_PARENT_FOLDER_ID", 10))
        waitFor { screen.findViewById<ListView>(R.id.lv_tags).adapter != null }
        // "optics" is already taken under parent 10, so the server's refusal text becomes the
        // result.
        screen.findViewById<EditText>(R.id.et_folder_name).setText("optics")
        screen.findViewById<android.view.View>(R.id.btn_save).performClick()
        waitFor { errorMessage() != null }
        assertEquals("A folder with this name already exists", result(screen))
    }
}
