/*
 * Immutable loyalty program screen state, holding an optional error, the selected TabType section
 * and the program title, printed as State.
 */
package app.account

import app.state5.ErrorInfo
import app.state5.Listener
import rewards.TabType

data class LoyaltyProgramState(
    val error: ErrorInfo?,
    val selectedSection: TabType,
    val loyaltyProgramTitle: String
) : Listener {

    override fun toString(): String =
        "State(error=$error, selectedSection=$selectedSection, loyaltyProgramTitle=$loyaltyProgramTitle)"
}
