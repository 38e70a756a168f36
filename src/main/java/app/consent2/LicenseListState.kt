package app.consent2

import app.state5.Listener

/**
 * State holding the licenses shown in the list.
 */
data class LicenseListState(
    val items: List<LicenseItem>,
) : Listener {
    // Printed under the short screen-state name.
    override fun toString(): String = "State(items=$items)"
}
