// Stand-in for the Phrase over-the-air translations SDK's running instance (com.phrase.android.sdk), which Maven
// Central does not serve: it holds the SDK's current configuration (the app's locale bundle), takes a new one and
// refreshes the translations. No translation server can be reached here, so a refresh keeps the bundled strings.
package com.phrase.android.sdk

class PhraseScope(@JvmField var current: Any?) {

    /** Takes a new configuration (e.g. another locale code); the next refresh uses it. */
    fun update(configuration: Any?) {
        current = configuration
    }

    /** Asks for the translations of the current configuration; none newer can be had here. */
    fun refresh() {
        PhraseLog.i("No translation distribution reachable; keeping bundled strings for $current")
    }

    companion object {
        /** refresh with its optional arguments left at their defaults (the form compiled Java callers use). */
        @JvmStatic
        fun refresh(scope: PhraseScope, onSuccess: Any?, onFailure: Any?, defaults: Int) = scope.refresh()
    }
}
