package app.loyalty.ui

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Header and body for a message screen, with an optional error.
 */
internal data class MessageState(
    val error: ErrorInfo?,
    val header: String,
    val body: String
) : Listener
