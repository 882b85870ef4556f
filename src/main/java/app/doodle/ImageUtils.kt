package app.doodle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface

/**
 * Image and text measures for the doodle pages.
 */
object ImageUtils {

    /** How many of the widest character fit across the screen with the given paint. */
    fun maxCharsPerLine(context: Context, paint: Paint): Int =
        (context.resources.displayMetrics.widthPixels / paint.measureText("W")).toInt()

    /** Scales the bitmap to fit within the given size, keeping its aspect ratio. */
    fun scaleBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        // The smaller ratio keeps both sides within bounds: 1000x500 into 400x400 gives 0.4, so
        // 400x200.
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        // A zero or negative target leaves the bitmap unscaled.
        if (scale <= 0f) return bitmap
        // Each side is kept at least 1 pixel, since a zero size can't be created.
        return Bitmap.createScaledBitmap(
            bitmap,
            maxOf(1, (bitmap.width * scale).toInt()),
            maxOf(1, (bitmap.height * scale).toInt()),
            true
        )
    }

    /**
     * Decodes the image file and turns it upright as its EXIF orientation says. Null when the
     * file is no image.
     */
    fun rotateBitmap(path: String): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        // Mirrored orientations and a missing tag return the bitmap unrotated.
        val degrees = when (ExifInterface(path).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // A turn of 90 or 270 degrees swaps width and height in the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
