/*
 * Bug report form fields, plus a flag telling whether the view should scroll.
 */
package app.bugreport

internal data class BugReportParams(
    val name: String,
    val surname: String,
    val email: String,
    val description: String,
    val shouldScroll: Boolean,
)
