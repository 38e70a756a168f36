package app.module

import android.net.TrafficStats
import logging.LogCategory
import logging.LogLevel
import logging.log
import okhttp3.Interceptor
import okhttp3.Response
import okio.GzipSource
import okio.buffer
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

/**
 * An [Interceptor] whose behaviour is picked by [mode]:
 * 0 asks the server for debug log entries, 1 adds a W3C trace context header,
 * 2 tags the thread's network traffic, anything else passes the request on unchanged.
 */
class ConfigurableInterceptor(val mode: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            0 -> {
                val request = chain.request().newBuilder().header("X-Debug-Log", "true").build()

                chain.proceed(request).apply {
                    try {
                        val bodyJson = peekString()
                        // Only a trimmed body wrapped in braces is parsed, so arrays, plain text
                        // and empty bodies take the warning branch below.
                        if (bodyJson.startsWith("{") && bodyJson.endsWith("}")) {
                            val body = JSONObject(bodyJson)
                            val logEntries = body.optJSONArray("logs")
                            if (logEntries == null || logEntries.length() == 0) {
                                log(LogLevel.Warn, LogCategory.Bff) { "Debug logging enabled but no log entries were returned" }
                            } else {
                                for (i in 0 until logEntries.length()) {
                                    log(LogLevel.Debug, LogCategory.Bff) { logEntries.getString(i) }
                                }
                            }
                        } else {
                            log(LogLevel.Warn, LogCategory.Bff) { "Debug logging enabled but no log entries were returned" }
                        }
                    } catch (ex: Exception) {
                        log(LogLevel.Error, LogCategory.Bff) { "Error parsing debug log entries: $ex" }
                    }
                }
            }

            1 -> {
                val traceId = randomHexId()
                // The parent id of a traceparent header is 16 hex digits long
                val spanId = randomHexId().substring(0 until 16)
                val request = chain.request().newBuilder()
                    .addHeader("traceparent", "00-$traceId-$spanId-00")
                    .build()

                chain.proceed(request)
            }

            2 -> {
                // The tag stays on the thread after this request and applies to all later traffic
                // on it.
                TrafficStats.setThreadStatsTag(1000)
                chain.proceed(chain.request())
            }

            else -> chain.proceed(chain.request())
        }
    }

    companion object {

        /** Reads a copy of the body without consuming it, unzipping it if needed, and trims it. */
        private fun Response.peekString(): String {
            // Peeking up to Long.MAX_VALUE bytes buffers the whole body in memory, leaving the
            // caller's stream unread.
            val body = peekBody(Long.MAX_VALUE)
            // The header must equal "gzip" exactly; other casing or a list of encodings is read as
            // plain text.
            val text = if (header("Content-Encoding") == "gzip") {
                GzipSource(body.source()).buffer().readUtf8()
            } else {
                body.string()
            }
            return text.trim()
        }

        private fun randomHexId(): String {
            return UUID.randomUUID().toString().replace("-", "").lowercase(Locale.ROOT)
        }
    }
}
