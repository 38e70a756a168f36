package app.version

import android.content.Context

/** Reads a library's version string from the app's Context. */
fun interface ContextValueReader {
    fun extract(context: Context): String
}
