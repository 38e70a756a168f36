/*
 * Immutable screen state pairing an optional component with an optional error; toString prints it
 * as State(...).
 */
package account.profile

import app.state5.ErrorInfo
import app.state5.Listener
import app.ui.component.Component

data class ComponentState(
    val component: Component?,
    val error: ErrorInfo?,

) : Listener {
    override fun toString(): String = "State(component=$component, error=$error)"
}
