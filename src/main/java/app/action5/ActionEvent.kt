package app.action5

import app.flow3.ErrorResult

/**
 * A failed request to report through [ActionResolver]: the error, the message of the prompt (null
 * lets the error type pick it) and the overlay texts shown when the user asks for details (null
 * shows the bare error).
 */
data class ActionEvent(
    val error: ErrorResult,
    val message: String? = null,
    val overlay: Overlay? = null,
) {
    /** Title, message and details of the error overlay. */
    data class Overlay(val title: String, val message: String, val details: String)
}
