/*
 * Stream copying and URL-safe Base64 encoding helpers.
 */
package app.ui10

import java.io.InputStream
import java.io.OutputStream
import java.util.Base64

fun InputStream.copyStream(output: OutputStream) {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var bytesRead: Int = read(buffer)
    // read returns -1 at end of stream; neither stream is closed or flushed here.
    while (bytesRead >= 0) {
        output.write(buffer, 0, bytesRead)
        bytesRead = read(buffer)
    }
}

/**
 * Encodes the UTF-8 bytes with the URL-safe alphabet and no padding, so "a" encodes to "YQ".
 */
fun String.base64UrlEncode(): String =
    Base64.getUrlEncoder().withoutPadding().encodeToString(this.toByteArray(Charsets.UTF_8))
