/*
 * Caller location for a log call: class name, line and thread.
 */
package logging2

data class LogInformation(val className: String, val lineNumber: Int, val threadName: String)
