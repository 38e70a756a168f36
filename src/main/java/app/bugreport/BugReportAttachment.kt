/*
 * One bug report attachment, holding an id, its content text and a file name.
 */
package app.bugreport

data class BugReportAttachment(
    val id: String,
    val content: String,
    val fileName: String,
)
