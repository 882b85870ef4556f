/*
 * Opens DoodleActivity with image files passed as EXTRA_STREAM uris, one pager page per file, and
 * checks what lands in each DoodleView bitmap. That covers loaded images, strokes drawn by
 * dispatched touch events, undo and clear, and typed text wrapped before it is committed. Helpers
 * write solid-colour 40 by 20 images to the cache dir and reach the first page's fragment by its
 * pager tag. They also press toolbar buttons, each press followed by a waitFor that moves the main
 * looper clock 20 ms. A last test calls ImageUtils.rotateBitmap on files with and without an EXIF
 * rotation.
 */
package app.doodle

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.ExifInterface
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.content.ContentScreens.open
import app.content.ContentScreens.waitFor
import app.doodle.viewmodels.DoodleParentViewModel
import com.xprep.library.doodling.DoodleActivity
import com.xprep.library.doodling.DoodleFragmentState
import com.xprep.library.doodling.views.DoodleView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// Native graphics, so strokes, text and decoded images really land in the page bitmaps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoodleActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The colour strokes are drawn in before another swatch is picked from rvColors.
     */
    private val red = Color.parseColor("#F44336")

    private fun imageFile(name: String, color: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): File {
        val file = File(context.cacheDir, name)
        // Each image is one flat colour, so any pixel of the page shows which image is loaded. Its
        // 40 by 20 size makes a 90 degree turn show up as swapped sides.
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(format, 100, it) }
        return file
    }

    private fun open(vararg files: File): DoodleActivity {
        val intent = Intent().putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files.map { Uri.fromFile(it) }))
        val activity = open(DoodleActivity::class.java, intent)
        // First waits for the canvas to report its image as loaded. Then it runs the looper once
        // more, with the clock moved 20 ms, so work posted after the load has run before a test
        // reads pixels.
        waitFor(20) { canvas(activity).isImageLoaded }
        waitFor(20)
        return activity
    }

    /**
     * FragmentStateAdapter tags each fragment "f" plus its item id, so f0 is the first page.
     */
    private fun page(activity: DoodleActivity) =
        activity.supportFragmentManager.findFragmentByTag("f0") as DoodleFragment

    private fun canvas(activity: DoodleActivity) = page(activity).requireView().findViewById<DoodleView>(R.id.canvas)

    private fun click(activity: DoodleActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        waitFor(20)
    }

    /**
     * One gesture across the whole canvas at height y, running from 5 px inside each edge, so the
     * centre pixel read by pixel(y) lies on the line.
     */
    private fun stroke(canvas: DoodleView, y: Float) {
        val time = SystemClock.uptimeMillis()
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, y, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, canvas.width - 5f, y, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, canvas.width - 5f, y, 0))
    }

    /**
     * Reads the canvas bitmap at its horizontal centre, and throws when no bitmap is set yet.
     */
    private fun DoodleView.pixel(y: Int) = bitmap!!.getPixel(width / 2, y)

    @Test
    fun opensEachImageFileOfItsIntentAsAPageAndLoadsAnotherImageOnUpdate() {
        val activity = open(imageFile("blue.png", Color.BLUE), imageFile("green.png", Color.GREEN))
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertEquals(Color.BLUE, canvas(activity).pixel(5))

        // updateImage replaces the first page's picture. The load does not finish at once, so the
        // test polls until the pixel turns yellow.
        page(activity).updateImage(Uri.fromFile(imageFile("yellow.png", Color.YELLOW)))
        waitFor(20) { canvas(activity).pixel(5) == Color.YELLOW }
        assertEquals(Color.YELLOW, canvas(activity).pixel(5))

        // The second page's fragment, tagged f1, may not exist until the pager moves, so it is
        // looked up again on every poll.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        val second = { activity.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<DoodleView>(R.id.canvas) }
        waitFor(20) { second()?.isImageLoaded == true }
        assertEquals(Color.GREEN, second()!!.pixel(5))
    }

    @Test
    fun drawModeDrawsStrokesInTheChosenColourThenUndoesAndClears() {
        val activity = open(imageFile("blue.png", Color.BLUE))
        val canvas = canvas(activity)
        click(activity, R.id.ivDraw)
        assertEquals(DoodleFragmentState.STATE_DRAW, page(activity).fragmentState)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llDrawPalette).visibility)

        stroke(canvas, 40f)
        assertEquals(red, canvas.pixel(40))
        // The second swatch in rvColors draws in black.
        activity.findViewById<RecyclerView>(R.id.rvColors).getChildAt(1).performClick()
        stroke(canvas, 120f)
        assertEquals(Color.BLACK, canvas.pixel(120))

        // Undo removes only the last stroke, so the black line goes and the red one stays. Delete
        // then clears the strokes and leaves the loaded blue image.
        click(activity, R.id.ivUndo)
        assertEquals(Color.BLUE, canvas.pixel(120))
        assertEquals(red, canvas.pixel(40))
        click(activity, R.id.ivDelete)
        assertEquals(Color.BLUE, canvas.pixel(40))
    }

    @Test
    fun idleModeKeepsThePageBitmapInTheParentViewModel() {
        val activity = open(imageFile("blue.png", Color.BLUE))
        click(activity, R.id.ivDraw)
        stroke(canvas(activity), 40f)
        // Done returns the page to idle, and the bitmap then held by DoodleParentViewModel
        // contains the red stroke at the same height.
        click(activity, R.id.tvDrawDone)

        assertEquals(DoodleFragmentState.STATE_IDLE, page(activity).fragmentState)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llMainPalette).visibility)
        val kept = ViewModelProvider(activity)[DoodleParentViewModel::class.java].bitmap!!
        assertEquals(red, kept.getPixel(kept.width / 2, 40))
    }

    @Test
    fun textModeWritesTheTypedTextWrappedWithTheSizeFromTheSeekBar() {
        val activity = open(imageFile("blue.png", Color.BLUE))
        val canvas = canvas(activity)
        val etText = activity.findViewById<EditText>(R.id.etText)
        click(activity, R.id.ivText)
        assertEquals(View.VISIBLE, etText.visibility)
        // Progress 40 gives the EditText a 130 px text size, and the canvas paint is checked for
        // the same size after the commit.
        activity.findViewById<SeekBar>(R.id.textSizeSeekBar).progress = 40
        assertEquals(130f, etText.textSize)

        etText.setText("abcdefghij")
        activity.findViewById<View>(R.id.tvTextDone).performClick()
        // Wrapped with the canvas's text size before the commit (80 px: four W across 320 px).
        assertEquals("abcd\nefgh\nij", canvas.text)
        assertEquals(130f, canvas.textPaint().textSize)
        assertEquals(View.GONE, etText.visibility)

        // The mode and state are checked only after the main looper clock has moved 100 ms,
        // because the return to idle runs from the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(DoodleView.Mode.NONE, canvas.mode)
        assertEquals(DoodleFragmentState.STATE_IDLE, page(activity).fragmentState)
    }

    @Test
    fun textWhoseCharactersAreWiderThanTheScreenIsWrappedOneCharacterALine() {
        val activity = open(imageFile("blue.png", Color.BLUE))
        val canvas = canvas(activity)
        click(activity, R.id.ivText)
        activity.findViewById<EditText>(R.id.etText).setText("xyz")
        // At 400 px not even one character fits the line width, so maxCharsPerLine is 0. The
        // commit still places one character on each line rather than none.
        canvas.setFontSize(400f)
        assertEquals(0, ImageUtils.maxCharsPerLine(context, canvas.textPaint()))

        activity.findViewById<View>(R.id.tvTextDone).performClick()
        assertEquals("x\ny\nz", canvas.text)
    }

    @Test
    fun rotateBitmapTurnsTheImageByItsExifOrientationAndGivesNullForNoImage() {
        val turned = imageFile("turned.jpg", Color.BLUE, Bitmap.CompressFormat.JPEG)
        ExifInterface(turned.path).apply {
            // With ORIENTATION_ROTATE_90, rotateBitmap swaps the sides, so 40 by 20 becomes 20 by
            // 40. A JPEG with no orientation tag keeps its size.
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        val upright = ImageUtils.rotateBitmap(turned.path)!!
        assertEquals(20 to 40, upright.width to upright.height)
        val plain = ImageUtils.rotateBitmap(imageFile("plain.jpg", Color.BLUE, Bitmap.CompressFormat.JPEG).path)!!
        assertEquals(40 to 20, plain.width to plain.height)

        // A text file can't be decoded as an image, so rotateBitmap gives null.
        val text = File(context.cacheDir, "note.txt").apply { writeText("no image") }
        assertNull(ImageUtils.rotateBitmap(text.path))
    }
}
