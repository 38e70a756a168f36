package app.logging

/** Writes one line to the app's diagnostic log under the tag and priority. */
fun writeLog(tag: String, priority: Int, message: Any?) = FileLogger.writeLog(tag, priority, message)
