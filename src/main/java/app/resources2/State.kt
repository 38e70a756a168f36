/*
 * Immutable snapshot of the feedback screen. Every change goes through copy, which runs the
 * constructor again and so recomputes isSendable.
 */
package app.resources2

import app.bugreport.BugReport
import validation.isComplete
import app.state5.ErrorInfo
import app.state5.Listener

data class State(
    val isDebug: Boolean,
    val isSendingSuccess: Boolean,
    val bugReport: BugReport,
    val emailErrorMessage: String?,
    val vinErrorMessage: String?,
    val isVinEnabled: Boolean,
    val isVinVisible: Boolean,
    val shouldScroll: Boolean,
    val error: ErrorInfo?,
    val personalInfoLink: String
) :
        Listener {
    /**
     * Computed once per instance: it is true only when the report is complete and both error
     * messages are null or empty. For example, a set email error makes it false even when the
     * report is complete.
     */
    val isSendable: Boolean =
            (bugReport.isComplete() && (emailErrorMessage.isNullOrEmpty()) && (vinErrorMessage.isNullOrEmpty()))

    /** The screen's scroll request ([shouldScroll]): the report form scrolls again each time it changes. */
    val scrollRequest: Boolean get() = shouldScroll
}
