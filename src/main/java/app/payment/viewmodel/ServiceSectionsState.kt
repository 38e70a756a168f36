package app.payment.viewmodel

import app.state5.Listener

/**
 * UI state holding the service sections and whether the data is unavailable.
 */
data class ServiceSectionsState(
    val sections: List<ServiceSection> = emptyList(),
    val isDataUnavailable: Boolean = false,
) : Listener {
    /**
     * Uses the same "State" prefix as ServiceState, so logs do not tell the two apart by prefix.
     */
    override fun toString(): String = "State(sections=$sections, isDataUnavailable=$isDataUnavailable)"
}
