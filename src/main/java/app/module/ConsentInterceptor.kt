/*
 * Keeps a consent header across launches and reports consent state through callbacks. On
 * construction it restores a stored header from preferences and reports it. On each response it
 * parses any X-Consent header, stores the raw text and reports the parsed value. It calls
 * onConsentRequired(true) on a 428 and onConsentRequired(false) when a redirect answers a request
 * to /consent/complete.
 */
package app.module

import android.content.SharedPreferences
import androidx.core.content.edit
import app.consent3.HeadlessConsentHeader
import logging.LogCategory
import logging.LogLevel
import logging.log
import okhttp3.Interceptor
import okhttp3.Response

class ConsentInterceptor(
    private val sharedPreferences: SharedPreferences,
    private val onConsentLoaded: (HeadlessConsentHeader) -> Unit,
    private val onConsentRequired: (Boolean) -> Unit
) : Interceptor {

    companion object {

        /**
         * Decoding errors become a failed Result, so invalid text is skipped instead of thrown.
         */
        private fun parseConsent(str: String): Result<HeadlessConsentHeader> = runCatching {
            @Suppress("OPT_IN_USAGE")
            appJsonFormat.decodeFromString<HeadlessConsentHeader>(str)
        }
    }

    init {
        // A missing key or undecodable stored text leaves onConsentLoaded uncalled.
        sharedPreferences.getString("X-Consent", null)?.let(::parseConsent)?.onSuccess { consent ->
            log(LogLevel.Debug, LogCategory.Http) { "Loaded headless consent from preferences: $consent" }
            onConsentLoaded(consent)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers["X-Consent"]?.let { header ->
            parseConsent(header).onSuccess { consent ->
                log(LogLevel.Debug, LogCategory.Http) { "Consent loaded from response and stored in shared preferences: $consent" }
                // Only headers that decode are stored, and commit = true writes them before the
                // callback runs.
                sharedPreferences.edit(commit = true) { putString("X-Consent", header) }
                onConsentLoaded(consent)
            }
        }
        // 428 Precondition Required: consent has to be given first
        if (response.code == 428) {
            onConsentRequired(true)
        }
        if (response.isRedirect && response.request.url.encodedPath == "/consent/complete") {
            onConsentRequired(false)
        }
        return response
    }
}
