/*
 * Handles the outcome of downloading one attachment. A success shows a toast and opens the saved
 * file from its path through FileUtils. A failure, reported through either onFailure or
 * onDownloadFailed, shows a toast asking to try again. It then starts PdfViewerActivity with the
 * attachment's URL under PARAM_DOC_URL, so the document opens from its remote address.
 */
package app.content.list

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.utils.FileUtils
import app.util.misc.download.DownloadOptions
import co.alicia.jiiut.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import java.io.File

internal class AttachmentDownloadListener(private val context: Context, private val attachment: Attachment) : DownloadOptions {
    override fun onFailure(errorMessage: String) {
        onDownloadFailed(errorMessage)
    }

    override fun onDownloadFailed(errorMessage: String) {
        Toast.makeText(context, context.getString(R.string.downloading_failed_try_again), Toast.LENGTH_SHORT).show()

        val intent = Intent(context, PdfViewerActivity::class.java)
        intent.putExtra("PARAM_DOC_URL", attachment.url)
        context.startActivity(intent)
    }

    override fun onDownloadSuccess(downloadFilePath: String) {
        Toast.makeText(context, context.getString(R.string.file_successfully_downloaded_msg), Toast.LENGTH_SHORT).show()
        FileUtils.openFile(context, File(downloadFilePath))
    }

}
