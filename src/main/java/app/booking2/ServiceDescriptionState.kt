package app.booking2

import app.state5.Listener

/**
 * Defaults give an empty description with a service partner assumed present.
 */
data class ServiceDescriptionState(
        val descriptionText: String = "",
        val noServicePartner: Boolean = false
) : Listener
