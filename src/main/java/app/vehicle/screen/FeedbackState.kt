/*
 * Holds a feedback message, an optional error and two sending flags as one immutable state.
 */
package app.vehicle.screen

import app.state5.ErrorInfo
import app.state5.Listener

data class FeedbackState(
    val error: ErrorInfo?,
    val feedbackMessage: String,
    val isSendingSuccess: Boolean,
    val isSending: Boolean
) : Listener {
    /**
     * Computed once at construction, so a message made only of spaces counts as absent.
     */
    val isFeedbackPresent: Boolean = feedbackMessage.isNotBlank()

    override fun toString(): String =
        "State(error=" + error + ", feedbackMessage=" + feedbackMessage +
            ", isSendingSuccess=" + isSendingSuccess + ", isSending=" + isSending + ")"
}
