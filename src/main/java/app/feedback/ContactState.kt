/*
 * Immutable state for a contact step: an optional error plus loading, success and contact-question
 * flags.
 */
package app.feedback

import app.state5.ErrorInfo
import app.state5.Listener

data class ContactState(
    val error: ErrorInfo? = null,
    val askIfWantsToBeContacted : Boolean = false,
    val loading: Boolean = false,
    val success: Boolean = false
): Listener {
    /**
     * Printed under the name State.
     */
    override fun toString(): String =
        "State(error=$error, askIfWantsToBeContacted=$askIfWantsToBeContacted, loading=$loading, success=$success)"
}
