// Stand-in for internals of the Firebase Analytics measurement SDK that the app's merged code (app.ui3.FileResponseConverter)
// calls: the SDK has no public API for its session tracking and consent codes, so these types keep the shape that code uses.
package core

import android.os.Bundle

/** Tracks analytics sessions: when one expires and when a new one starts. */
interface SessionTracker {
    val runtime: AnalyticsRuntime
    fun checkOnWorkerThread()
    fun checkInitialized()
    fun prefs(): Prefs
    fun log(): Log
    fun events(): Events

    /** A stored value. */
    interface Pref<T> {
        fun get(): T
        fun set(value: T)
    }

    interface Prefs {
        val startNewSession: Pref<Boolean>
        val lastActiveTime: Pref<Long>
        val sessionId: Pref<Long>
        val referrer: Pref<String?>
        /** True when the last activity lies more than the session timeout before [timeMillis]. */
        fun isExpired(timeMillis: Long): Boolean
    }

    interface Log {
        val verbose: Channel
    }

    interface Channel {
        fun log(message: String)
        fun logValue(value: Any?, message: String)
    }

    interface Events {
        fun setUserProperty(timeMillis: Long, value: Any?, origin: String, name: String)
        fun logEvent(timeMillis: Long, params: Bundle, origin: String, name: String)
    }
}
