/*
 * Loads the PARAM_DOC_URL extra into a WebView that is the whole content view.
 */
package co.valmera.app.ui.common.pdfview

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** Shows the document at the link given as PARAM_DOC_URL. */
class PdfViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in code, with no layout file.
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("PARAM_DOC_URL") ?: "")
    }
}
