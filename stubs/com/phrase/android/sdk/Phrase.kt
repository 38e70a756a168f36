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

    /** Over-the-air translations fetched so far, by locale; empty while no server answers. */
    val translations: MutableMap<String, Map<String, String>> = mutableMapOf()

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

object PhraseLog {
    private const val TAG = "Phrase"

    fun log(priority: Int, message: String, throwable: Throwable?) {
        android.util.Log.println(priority, TAG, if (throwable == null) message else message + "\n" + android.util.Log.getStackTraceString(throwable))
    }

    fun i(message: String) = log(android.util.Log.INFO, message, null)

    fun w(message: String) = log(android.util.Log.WARN, message, null)
}
