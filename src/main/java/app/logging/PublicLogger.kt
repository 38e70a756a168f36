package app.logging

import android.util.Log

/** Log lines that carry no private data, written to the diagnostic log under one tag. */
object PublicLogger {
    private const val TAG = "PublicLogger"

    @JvmStatic
    fun i(message: String) = FileLogger.writeLog(TAG, Log.INFO, message)
}
