/*
 * Bug report contents: contact fields, description, app version, plus optional VIN, attachment and
 * loading message.
 */
package app.bugreport

data class BugReport(
    val name: String,
    val surname: String,
    val email: String,
    val description: String,
    val appVersion: String,
    val vin: String?,
    val attachment: BugReportAttachment?,
    val loadingMessage: String?,
)
