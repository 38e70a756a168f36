// Stand-in for Firebase Performance's custom trace (com.google.firebase:firebase-perf), which Maven Central
// does not serve. It measures the time between start() and stop() and writes it to the log instead of
// uploading it.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace private constructor(val name: String) {
    private var startedAt = -1L

    /** The measured duration in milliseconds, or -1 until the trace has been stopped. */
    var durationMillis = -1L
        private set

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt < 0 || durationMillis >= 0) return
        durationMillis = SystemClock.elapsedRealtime() - startedAt
        Log.i("FirebasePerformance", "Trace $name: $durationMillis ms")
    }

    companion object {
        @JvmStatic
        fun create(name: String): Trace = Trace(name)
    }
}
