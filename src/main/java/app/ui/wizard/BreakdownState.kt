/*
 * Immutable breakdown screen state that starts with an empty body and the call button enabled
 * until the view model loads real values.
 */
package app.ui.wizard

import app.state5.Listener

data class BreakdownState(
    val callServicesBreakdownBody: String = "",
    val isBreakdownCallButtonEnabled: Boolean = true
) : Listener {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BreakdownState) return false

        if (callServicesBreakdownBody != other.callServicesBreakdownBody) return false
        if (isBreakdownCallButtonEnabled != other.isBreakdownCallButtonEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = callServicesBreakdownBody.hashCode()
        // For the default state, the empty string hashes to 0 and true to 1231, giving 31 * 0 +
        // 1231 = 1231.
        result = 31 * result + isBreakdownCallButtonEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(callServicesBreakdownBody=$callServicesBreakdownBody, isBreakdownCallButtonEnabled=$isBreakdownCallButtonEnabled)"
    }
}
