package app.consent2

import app.state5.Listener

/**
 * State for one license's detail: its name and full text.
 */
data class LicenseContentState(
    val licenseName: String,
    val content: String,
) : Listener {
    // Printed under the short screen-state name.
    override fun toString(): String = "State(licenseName=$licenseName, content=$content)"
}
