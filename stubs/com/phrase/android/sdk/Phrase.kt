// Stand-in for the Phrase over-the-air translations SDK (com.phrase.android.sdk), which Maven Central does
// not serve. It keeps the SDK's shape as the app calls it: one shared instance, a context wrapper and the
// SDK's log. No translation server can be reached here, so the wrapped context resolves the strings
// bundled with the app and an update finds no newer translations.
package com.phrase.android.sdk

import android.content.Context
import android.content.ContextWrapper

object Phrase {
    /** The SDK instance, set once by the application's setup. */
    @JvmStatic
    var instance: PhraseInstance? = null

    /** Wraps a context so that its strings are looked up through Phrase. */
    @JvmStatic
    fun wrap(context: Context): Context = PhraseContextWrapper(context)
}

class PhraseInstance(val context: Context) {
    /** The application version reported with translation requests. */
    var appVersion: String? = null

    /**
     * Asks for newer translations. With no distribution server reachable the bundled strings stay in
     * use; the result tells whether anything changed.
     */
    fun updateTranslations(): Boolean {
        PhraseLog.i("No translation distribution reachable; keeping bundled strings (app version $appVersion)")
        return false
    }
}

private class PhraseContextWrapper(base: Context) : ContextWrapper(base)

/**
 * The SDK's log. Its levels run the other way round from Android's priorities: 1 is the most
 * severe, 7 the least; messages below Android's INFO are not written.
 */
object PhraseLog {
    private const val TAG = "Phrase OTA"

    fun log(level: Int, message: String, throwable: Throwable?) {
        val priority = when (level) {
            1 -> android.util.Log.ASSERT
            2 -> android.util.Log.ERROR
            3 -> android.util.Log.WARN
            4 -> android.util.Log.INFO
            5 -> android.util.Log.DEBUG
            else -> android.util.Log.VERBOSE
        }
        if (priority < android.util.Log.INFO) return
        val text = if (throwable == null) message else message + "\n" + android.util.Log.getStackTraceString(throwable)
        android.util.Log.println(priority, TAG, text)
    }

    fun i(message: String) = log(4, message, null)

    fun e(message: String) = log(2, message, null)
}
