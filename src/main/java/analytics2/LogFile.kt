/*
 * Holds a log file's name together with its full text content.
 */
package analytics2

data class LogFile(val name: String, val content: String)
