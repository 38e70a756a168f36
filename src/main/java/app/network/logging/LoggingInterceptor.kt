/*
 * Records each HTTP exchange passing through the OkHttp chain as a MutableNetworkLog persisted
 * through logStore. intercept fills request fields, inserts the entry synchronously so
 * EntrySizeUpdater can set its row id, then proceeds, fills response fields and sets the final
 * state. On every exit path the finally block launches LogFlusher on DefaultScope with the same
 * entry object.
 */
package app.network.logging

import app.dispatch3.DefaultScope
import app.network2.MutableNetworkLog
import app.network2.NetworkLogState
import app.networklog.NetworkLogRepository
import app.screens2.isProbablyUtf8
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource

internal class LoggingInterceptor(val logStore: NetworkLogRepository) : Interceptor {
    /**
     * Read once at the start of intercept, so changing it while a call is in flight only affects
     * later entries.
     */
    var serviceLabel: String = ""

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val label = this.serviceLabel
        // Starts in Ready with empty text fields and networkLogId -1; the id stays -1 if the
        // blocking insert below throws.
        val networkLog = MutableNetworkLog(
            serviceLabel = label,
            exception = "",
            networkLogId = -1,
            responseBody = "",
            responseCode = 0,
            responseHeaders = "",
            responseMessage = "",
            responseTime = 0,
            responseUrl = "",
            requestBody = "",
            requestHeaders = "",
            requestMethod = "",
            requestProtocol = "",
            requestState = NetworkLogState.Ready,
            requestUrl = "",
            timestamp = System.currentTimeMillis()
        )

        var response: Response? = null

        try {
            val request = chain.request()

            // Log the request details before proceeding
            logRequest(networkLog, request, chain.connection())
            networkLog.requestState = NetworkLogState.InProgress
            // runBlocking holds the OkHttp thread until the insert returns, so networkLogId is set
            // before the request is sent and before the flusher is launched.
            runBlocking { EntrySizeUpdater(networkLog, this@LoggingInterceptor).run() }

            val startNs = System.nanoTime()
            response = chain.proceed(request)
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

            logResponse(networkLog, response!!, tookMs)

            val statusCode = response!!.code
            // Codes 300 to 399 match neither branch: 200 gives Success, 404 gives Failed, but 302
            // stays InProgress.
            if (statusCode < 300) {
                networkLog.requestState = NetworkLogState.Success
            } else if (statusCode >= 400) {
                networkLog.requestState = NetworkLogState.Failed
            }

            return response!!
        } catch (e: IOException) {
            networkLog.exception = e.stackTraceToString()
            networkLog.requestState = NetworkLogState.Failed
            throw e
        } finally {
            // Launched rather than awaited, so intercept returns without waiting for submission;
            // every mutation of the entry in intercept happens before this launch.
            DefaultScope.instance.launch { LogFlusher(networkLog, this@LoggingInterceptor).run() }
        }
    }

    companion object {
        private val UTF8 = Charset.forName("UTF-8")

        private fun logRequest(entry: MutableNetworkLog, request: Request, connection: Connection?) {
            val stringBuilder = StringBuilder()

            // Request body
            val bodyRequest = request.body
            val requestHeaders = request.headers

            if (bodyRequest != null) {
                // Bodies with an encoding other than identity or gzip are not read; a gzip request
                // body passes this check but is not decompressed, so it is tested as raw bytes.
                if (requestHeaders["Content-Encoding"] != null
                    && !requestHeaders["Content-Encoding"]!!.equals("identity", true)
                    && !requestHeaders["Content-Encoding"]!!.equals("gzip", true)) {
                    stringBuilder.append("(encoded body omitted)")
                } else {
                    val buffer = Buffer()
                    bodyRequest.writeTo(buffer)

                    if (buffer.isProbablyUtf8()) {
                        val contentType = bodyRequest.contentType()
                        var charset : Charset? = UTF8
                        if (contentType != null) {
                            charset = contentType.charset(UTF8) ?: charset
                        }
                        stringBuilder.append(buffer.readString(charset!!))
                        stringBuilder.append('\n')
                    } else {
                        stringBuilder.append("(binary ${bodyRequest.contentLength()}-byte body omitted)")
                        stringBuilder.append('\n')
                    }
                }
            }
            entry.requestBody = stringBuilder.toString()
            stringBuilder.clear()

            // Request headers
            for (header in requestHeaders) {
                // Authorization is matched case-insensitively and only its value is masked; every
                // other header is written as name: value on its own line.
                if ("Authorization".equals(header.first, true)) {
                    stringBuilder.append("${header.first}: ********")
                } else {
                    stringBuilder.append("${header.first}: ${header.second}")
                }
                stringBuilder.append('\n')
            }

            entry.requestHeaders = stringBuilder.toString()
            entry.requestMethod = request.method
            // When the chain exposes no connection, the protocol is left empty.
            entry.requestProtocol = connection?.protocol()?.toString() ?: ""
            entry.requestUrl = request.url.toString()
        }

        private fun logResponse(entry: MutableNetworkLog, response: Response, responseTime: Long) {
            entry.responseTime = responseTime
            entry.responseCode = response.code
            entry.responseMessage = response.message
            entry.responseUrl = response.request.url.toString()

            val headers = response.headers
            entry.responseHeaders = headers.toString()

            val stringBuilder = StringBuilder()

            // Response body
            if (response.promisesBody()) {
                var intercept = false
                if (headers["Content-Encoding"] != null
                       && !headers["Content-Encoding"]!!.equals("identity", true)
                       && !headers["Content-Encoding"]!!.equals("gzip", true)) {
                    intercept = true
                }

                if (!intercept) {
                    val responseBody = response.body

                    val source = responseBody!!.source()
                    // request(Long.MAX_VALUE) buffers the whole body in the source without
                    // consuming it, so the caller can still read it after logging.
                    source.request(java.lang.Long.MAX_VALUE)

                    var buffer = source.buffer

                    if ("gzip".equals(headers["Content-Encoding"], true)) {
                        // Inflates a clone, leaving the source buffer intact; a 300-byte gzip body
                        // inflating to 2000 bytes yields a 2000-byte buffer for the checks below.
                        val gzipSource = GzipSource(buffer.clone())
                        buffer = Buffer()
                        buffer.writeAll(gzipSource)
                    }

                    if (!buffer.isProbablyUtf8() || responseBody.contentLength() == 0L) {
                        stringBuilder.append("(binary ${buffer.size}-byte body omitted)")
                    } else {
                        val contentType = responseBody.contentType()
                        var charset: Charset? = UTF8
                        if (contentType != null) {
                            charset = contentType.charset(UTF8) ?: charset
                        }
                        // Reading a clone keeps the source buffer unread for the real consumer of
                        // the response.
                        stringBuilder.append(buffer.clone().readString(charset!!))
                    }
                } else {
                    stringBuilder.append("(encoded body omitted)")
                }
            }

            entry.responseBody = stringBuilder.toString()
        }
    }
}
