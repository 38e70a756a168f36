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
{
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: MessageState, error: ErrorInfo?, header: String?, body: String?, mask: Int): MessageState = state.copy(
            error = if ((mask and 1) != 0) state.error else error,
            header = if ((mask and 2) != 0) state.header else header as String,
            body = if ((mask and 4) != 0) state.body else body as String,
        )
    }
}
