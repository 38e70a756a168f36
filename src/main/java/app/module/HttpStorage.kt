/*
 * Groups the two private preference files handed to RetrofitFactory's header interceptors and the
 * HTTP cache directory under filesDir.
 */
package app.module

import android.content.Context
import android.content.Context.MODE_PRIVATE
import java.io.File

internal class HttpStorage(context: Context) {
    val cookiePrefs = context.getSharedPreferences("cookie-header", MODE_PRIVATE)
    val consentPrefs = context.getSharedPreferences("consent-header", MODE_PRIVATE)

    val cacheDir = File(context.filesDir, "httpCache/")
}
