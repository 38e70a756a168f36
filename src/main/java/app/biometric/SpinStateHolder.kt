package app.biometric

import app.spin2.SpinComponent
import app.state5.Listener

/**
 * State holder for the SPIN data.
 *
 * @property component The latest [SpinComponent], or null.
 */
internal data class SpinStateHolder(
    val component: SpinComponent?
) : Listener {
    /**
     * This replaces the data class default and prints only the component, under the name "State".
     */
    override fun toString(): String = "State(component=$component)"
}
