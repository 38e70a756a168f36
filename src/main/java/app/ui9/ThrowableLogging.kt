package app.ui9

import android.util.Log

/** Logs [e] (a failure that was caught and not passed on) at error level, under the app's tag. */
fun logError(e: Throwable) {
    Log.e("Security", e.message ?: e.javaClass.name, e)
}
