/*
 * Checks the shared string, number and duration extensions, and the conversion of Retrofit
 * failures into `RetrofitException` with the server's status code and message.
 */
package app.util.misc

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class CommonExtensionsTest {

    @Test
    fun textRules() {
        assertEquals("Hello Big World", "hELLO big WORLD".capitalizeWords())
        assertTrue(isTenDigitNumber("9876543210"))
        assertFalse(isTenDigitNumber("98765abcde"))
        assertFalse(isTenDigitNumber("987654321"))
        // 95,000 ms is 95 s, which is 1 minute 35 seconds. 3,725,000 ms is 3725 s, which is 1
        // hour, 2 minutes and 5 seconds, and hours appear only when there are any.
        assertEquals("1:35", 95_000L.formatDuration())
        assertEquals("1:02:05", 3_725_000L.formatDuration())
        assertEquals("0:00", (-1L).formatDuration())
        assertTrue(base64Encode("Physics notes").isBase64Encoded())
        assertFalse("Hello".isBase64Encoded())
    }

    @Test
    fun failuresBecomeRetrofitExceptionsWithTheServersStatus() {
        val body = """{"message":"Batch not found"}""".toResponseBody("application/json".toMediaType())
        // The 404 status and the body's "message" field both carry over into the exception.
        val http = HttpException(Response.error<Any>(404, body)).toRetrofitException(null)
        assertEquals(404, http.statusCode)
        assertEquals("Batch not found", http.errorMessage)
        // An I/O failure has no HTTP status, so it reports -1.
        assertEquals(-1, IOException("offline").toRetrofitException(null).statusCode)
        assertNull(Response.success("ok").toRetrofitErrorFromResponse())
        assertEquals(404, Response.error<Any>(404, body).toRetrofitErrorFromResponse()!!.statusCode)
    }
}
