package app.payment.viewmodel

import app.license.ServiceStatus
import app.license.SkodaServiceLicense
import app.state5.Listener

/**
 * Service-related UI state.
 */
data class ServiceState(
    val service: ServiceData?,
    val selectedSubServices: List<app.license.SubServiceData>,
    val showDefectDialog: Boolean,
) : Listener {
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: ServiceState, service: ServiceData?, selectedSubServices: List<app.license.SubServiceData>?, showDefectDialog: Boolean, mask: Int): ServiceState = state.copy(
            service = if ((mask and 1) != 0) state.service else service,
            selectedSubServices = if ((mask and 2) != 0) state.selectedSubServices else selectedSubServices as List<app.license.SubServiceData>,
            showDefectDialog = if ((mask and 4) != 0) state.showDefectDialog else showDefectDialog,
        )
    }

    /**
     * Whether the service can be bought (the price bar's buy button): not a defect, pending or licensed one.
     */
    val canShowDefectDialog: Boolean =
        service?.state !in listOf(ServiceStatus.Defect, ServiceStatus.Pending, ServiceStatus.Licensed)

    /**
     * Prints a "State" prefix instead of the class name.
     */
    override fun toString(): String =
        "State(service=$service, selectedSubServices=$selectedSubServices, showDefectDialog=$showDefectDialog)"
}
