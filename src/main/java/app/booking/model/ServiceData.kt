/*
 * Bundles four optional parts of service data; all default to null, so ServiceData() is valid.
 */
package app.booking.model

data class ServiceData(
    val maintenanceReport: MaintenanceReport? = null,
    val servicePartner: ServiceDetail? = null,
    val proactiveService: ProactiveServiceStatus? = null,
    val customerService: CustomerServiceStatus? = null
)
