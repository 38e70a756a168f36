/*
 * Joins the error lines one per line and dispatches them with a localized title as clipboard data
 * over the owner's connection. It then shows a UI message carrying the same title.
 */
package app.errors

import app.R
import app.clipboard.ClipboardData
import app.messages.UiMessage
import app.polling.AndroidResources

class ErrorReportSender(
    private val owner: RequestHandler,
    private val errors: List<String>
) {

    suspend operator fun invoke() {
        val strings = owner.repository as AndroidResources
        val title = strings.getString(R.string.overlay_report_errors)
        val copiedText = errors.joinToString(separator = "\n")
        val clipboardData = ClipboardData(title, copiedText)
        owner.connection.dispatchEvent(clipboardData)

        val message = UiMessage(6, title, null, null)
        owner.scope4.show(message, false)
    }
}
