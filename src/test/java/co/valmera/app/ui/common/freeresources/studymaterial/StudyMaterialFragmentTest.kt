/*
 * Exercises the study-material folder screen with the signed-in user: listing, tag and search
 * filters with sorting, paging by 20, owner edits, edit permission and opening files. Each test
 * opens `FolderDetailActivity` through `folder`, which passes the folder id, batch code, batch
 * owner and co-owner permission as extras and waits until the tags line fills in. Rows are then
 * polled through `fetched`. Extra folders and attachments are added to `ContentRoutes` before the
 * screen opens so that its first fetch includes them.
 */
package co.valmera.app.ui.common.freeresources.studymaterial

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.content.ContentScreens.errorMessage
import app.content.ContentScreens.open
import app.content.ContentScreens.rows
import app.content.ContentScreens.signIn
import app.content.ContentScreens.waitFor
import co.alicia.jiiut.R
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.ContentRoutes
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class StudyMaterialFragmentTest {

    private fun folder(id: Int, owner: Int = 101, permission: Int = 0): FolderDetailActivity {
        // Gson reads these unquoted-key JSON strings leniently, so only `ownerId` and
        // `studyMaterialPermission` are set on the extras.
        val screen = open(FolderDetailActivity::class.java, Intent().putExtra("PARAM_FOLDER_ID", id).putExtra("PARAM_BATCH_CODE", "B7")
            .putExtra("PARAM_BATCH", Gson().fromJson("{ownerId: $owner}", BatchList::class.java))
            .putExtra("PARAM_COOWNER_SETTINGS", Gson().fromJson("{studyMaterialPermission: $permission}", BatchCoownerSettings::class.java)))
        waitFor { screen.findViewById<TextView>(R.id.tv_tags).text.isNotEmpty() }
        return screen
    }

    private fun list(screen: FolderDetailActivity) = screen.findViewById<ListView>(R.id.lv_items)

    private fun fetched(screen: FolderDetailActivity, check: (List<String>) -> Boolean) = waitFor { check(rows(list(screen))) }

    /**
     * Searches the view tree depth first and returns the first `EditText`, or null when there is
     * none.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    /** Long-presses the row and picks the dialog's item. */
    private fun pick(screen: FolderDetailActivity, row: Int, item: Int) {
        val list = list(screen)
        // The long press opens an `AlertDialog` of actions, and `item` indexes that dialog's list.
        list.onItemLongClickListener.onItemLongClick(list, null, row, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, 0)
    }

    @Test
    fun foldersAndFilesAreFilteredByTagsAndSearchAndSorted() {
        signIn()
        val screen = folder(0)
        assertEquals("1 Physics, 2 Chemistry, 3 Maths", screen.findViewById<TextView>(R.id.tv_tags).text.toString())
        // Folders are listed before files.
        fetched(screen) { it.take(4) == listOf("Folder: Physics notes", "Folder: Chemistry notes", "syllabus.pdf", "timetable.pdf") }
        // Sort option 1 with tags 1 and 2 puts Chemistry before Physics.
        screen.findViewById<Spinner>(R.id.sp_sort).setSelection(1)
        screen.findViewById<EditText>(R.id.et_tags).setText("1,2")
        screen.findViewById<View>(R.id.btn_apply).performClick()
        fetched(screen) { it.take(2) == listOf("Folder: Chemistry notes", "Folder: Physics notes") }
        screen.findViewById<EditText>(R.id.et_tags).setText("2")
        screen.findViewById<EditText>(R.id.et_search).setText("notes")
        screen.findViewById<View>(R.id.btn_apply).performClick()
        // Tag 2 together with the search "notes" leaves only the Chemistry folder.
        fetched(screen) { it == listOf("Folder: Chemistry notes") }
    }

    @Test
    fun aFolderIsPagedBy20() {
        signIn()
        // Adds 21 files to folder 90, one more than a page holds.
        repeat(21) {
            ContentRoutes.attachments.add(JsonParser.parseString(
                """{"id": ${9000 + it}, "folderId": 90, "fileName": "page$it.pdf", "format": "pdf", "url": "files/page.pdf"}"""))
        }
        val screen = folder(90)
        val more = screen.findViewById<View>(R.id.btn_more)
        fetched(screen) { it.size == 20 }
        // The more button stays visible while a full page of 20 came back, and it hides once the
        // second fetch returns only one file.
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        fetched(screen) { it.size == 21 }
        assertEquals(View.GONE, more.visibility)
    }

    @Test
    fun theOwnerAddsRenamesAndDeletesFilesAndFoldersAndSetsTheLink() {
        signIn()
        ContentRoutes.folders.add(JsonParser.parseString("""{"id": 91, "parentId": 92, "name": "Drafts", "tags": []}"""))
        val screen = folder(92)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_edit).visibility)
        fetched(screen) { it == listOf("Folder: Drafts") }
        screen.findViewById<EditText>(R.id.et_attachment_url).setText("files/notes.pdf")
        screen.findViewById<View>(R.id.btn_add_attachment).performClick()
        fetched(screen) { it == listOf("Folder: Drafts", "notes.pdf") }

        // Item 0 on the file row opens a rename dialog with a text field, and item 1 deletes the
        // file. On the folder row, item 0 removes the folder.
        pick(screen, 1, 0)
        editText(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("week 1.pdf")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        fetched(screen) { it == listOf("Folder: Drafts", "week 1.pdf") }
        assertEquals("File renamed", screen.findViewById<TextView>(R.id.tv_message).text.toString())

        pick(screen, 1, 1)
        fetched(screen) { it == listOf("Folder: Drafts") }
        pick(screen, 0, 0)
        fetched(screen) { it.isEmpty() }

        val link = screen.findViewById<EditText>(R.id.et_study_material_url)
        link.setText("notes on the board")
        screen.findViewById<View>(R.id.btn_post_url).performClick()
        // Text that does not start with http is refused with an error dialog. The dialog is
        // dismissed before the next try.
        waitFor { errorMessage() != null }
        assertEquals("Enter a link that starts with http", errorMessage())
        ShadowDialog.getLatestDialog().dismiss()
        link.setText("https://example.org/b7")
        screen.findViewById<View>(R.id.btn_post_url).performClick()
        waitFor { screen.findViewById<TextView>(R.id.tv_message).text.toString() == "https://example.org/b7" }
        // The accepted link is saved on the first batch in the routes' data.
        assertEquals("https://example.org/b7", ContentRoutes.batches[0].asJsonObject.get("studyMaterialUrl").asString)
    }

    @Test
    fun onlyTheOwnerOrAPermittedCoOwningTutorMayEdit() {
        // The edit row shows only for user type 1 with permission 1. Permission 0, or user type 2,
        // hides it.
        val edit = { screen: FolderDetailActivity -> screen.findViewById<View>(R.id.ll_edit).visibility == View.VISIBLE }
        signIn(userId = 303, userType = 1)
        assertEquals(listOf(true, false), listOf(edit(folder(93, permission = 1)), edit(folder(93, permission = 0))))
        signIn(userId = 202, userType = 2)
        assertEquals(false, edit(folder(93, permission = 1)))
    }

    @Test
    fun aFileIsDownloadedAndOpenedOrElseShownInTheViewer() {
        signIn()
        val screen = folder(0)
        fetched(screen) { it.contains("timetable.pdf") }
        val started = shadowOf(screen.application)
        // This file downloads, so a toast is shown and a view intent for the saved PDF starts.
        list(screen).performItemClick(null, rows(list(screen)).indexOf("syllabus.pdf"), 0)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast())
        val view = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
        assertTrue(screen.contentResolver.openInputStream(view.data!!)!!.reader().readText().contains("Syllabus"))

        list(screen).performItemClick(null, rows(list(screen)).indexOf("timetable.pdf"), 0)
        // The wait is for the toast to change from the previous success message.
        waitFor { ShadowToast.getTextOfLatestToast() != "File downloaded" }
        assertEquals("Downloading failed, please try again", ShadowToast.getTextOfLatestToast())
        val viewer = started.nextStartedActivity
        // When the download fails, the file opens in `PdfViewerActivity` by its URL instead.
        assertEquals(PdfViewerActivity::class.java.name, viewer.component!!.className)
        assertTrue(viewer.getStringExtra("PARAM_DOC_URL")!!.endsWith("/files/timetable.pdf"))
    }
}
