/*
 * Checks the payment web view's certificate check under Robolectric against a JVM trust store that
 * holds only the test root. Setup writes that root into a temporary PKCS12 file and points the
 * javax.net.ssl properties at it, and teardown clears them. Each case packs chosen CA files into a
 * temporary APK, gives a WebView an AssetManager over it, then builds a fresh trust manager, loads
 * its store and tests a leaf against a URL. The first case also writes a CA into the app's private
 * directory and expects it to take the place of the bundled file of the same name.
 */
package `in`.dortarix.hypersdk.core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.net.http.SslCertificate
import android.webkit.WebView
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Test certificates (src/test/resources/dortarix): root signs the payments CAs "inter" and "old"
 * (another key); inter signs leaf_san (alternative name pay.example.test, common name
 * other.example.test) and leaf_cn (no alternative names, common name pay.example.test).
 */
@RunWith(RobolectricTestRunner::class)
class DortarixTrustManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The !! throws when the named resource is not on the test classpath.
     */
    private fun pem(name: String) = javaClass.getResource("/dortarix/$name.pem")!!.readBytes()

    private fun cert(name: String) =
        CertificateFactory.getInstance("X.509").generateCertificate(pem(name).inputStream()) as X509Certificate

    @Before
    fun trustOnlyTheTestRoot() {
        // load(null, null) creates an empty store, which must happen before any entry is added.
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("root", cert("root")) }
        val file = File.createTempFile("roots", ".p12").apply { outputStream().use { store.store(it, PASSWORD.toCharArray()) } }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    @After
    fun restoreTrustStore() {
        // Appending each suffix clears trustStore, trustStorePassword and trustStoreType; the
        // empty suffix gives the bare property name.
        listOf("", "Password", "Type").forEach { System.clearProperty("javax.net.ssl.trustStore$it") }
    }

    /** A web view whose app bundles the given files as its payment CA assets. */
    private fun webView(assets: Map<String, ByteArray>): WebView {
        val apk = File.createTempFile("assets", ".apk")
        // Entries go under assets/dortarix/certificates_v1, so the asset manager lists them under
        // dortarix/certificates_v1.
        ZipOutputStream(apk.outputStream()).use { zip ->
            assets.forEach { (name, bytes) ->
                zip.putNextEntry(ZipEntry("assets/dortarix/certificates_v1/$name"))
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        val manager = AssetManager().apply { addAssetPath(apk.path) }
        // The wrapper hands out only this asset manager, so the web view's context sees just the
        // given files.
        return WebView(object : ContextWrapper(context) {
            override fun getAssets() = manager
        })
    }

    private fun trusts(webView: WebView, leaf: String, url: String): Boolean {
        // A new manager for each check makes it read the assets and the private directory again.
        val trustManager = DortarixTrustManager(DortarixServices(context))
        trustManager.initTrustStore()
        return trustManager.testCertificate(webView, SslCertificate(cert(leaf)), url)
    }

    @Test
    fun aDownloadedCertificateReplacesItsBundledNamesakeAfterABundledFileThatFailsToParse() {
        // a.pem cannot be parsed, and b.pem holds "old", whose key did not sign leaf_san, so the
        // chain cannot be built.
        val webView = webView(mapOf("a.pem" to "not a certificate".toByteArray(), "b.pem" to pem("old")))
        assertFalse(trusts(webView, "leaf_san", "https://pay.example.test/pay"))

        // Writing "inter" as b.pem in the private directory takes the bundled b.pem's place, and
        // loading must have gone on past the unparsable a.pem.
        File(context.getDir("dortarix", Context.MODE_PRIVATE), "certificates_v1").apply { mkdirs() }
            .resolve("b.pem").writeBytes(pem("inter"))
        assertTrue(trusts(webView, "leaf_san", "https://pay.example.test/pay"))
    }

    @Test
    fun theCommonNameNamesTheHostOnlyWhenTheCertificateHasNoAlternativeNames() {
        // leaf_cn has no alternative names, so its common name decides the host; leaf_san's common
        // name is ignored because it carries an alternative name.
        val webView = webView(mapOf("inter.pem" to pem("inter")))
        assertTrue(trusts(webView, "leaf_cn", "https://pay.example.test/checkout"))
        assertFalse(trusts(webView, "leaf_cn", "https://other.example.test/checkout"))
        assertFalse(trusts(webView, "leaf_san", "https://other.example.test/checkout"))
    }

    private companion object {
        /**
         * Locks the temporary store and is handed to the JVM through trustStorePassword.
         */
        const val PASSWORD = "test-roots"
    }
}
