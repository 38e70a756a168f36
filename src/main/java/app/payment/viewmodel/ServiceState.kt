package app.payment.viewmodel

import app.license.ServiceStatus
import app.license.SkodaServiceLicense
import app.state5.Listener

/**
 * Service-related UI state.
 */
data class ServiceState(
    val service: ServiceData?,
    val selectedSubServices: List<SkodaServiceLicense>,
    val showDefectDialog: Boolean,
) : Listener {
    /**
     * A null service is not in the list, so the dialog may show when no service is loaded.
     */
    val canShowDefectDialog: Boolean =
        service?.state !in listOf(ServiceStatus.Defect, ServiceStatus.Pending, ServiceStatus.Licensed)

    /**
     * Prints a "State" prefix instead of the class name.
     */
    override fun toString(): String =
        "State(service=$service, selectedSubServices=$selectedSubServices, showDefectDialog=$showDefectDialog)"
}
