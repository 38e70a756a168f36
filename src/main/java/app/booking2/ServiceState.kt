package app.booking2

import app.booking.model.ServiceDetail

/**
 * address is optional; serviceDetail and name are always present.
 */
data class ServiceState(
        val serviceDetail: ServiceDetail,
        val name: String,
        val address: String?,
        val isEditEnabled: Boolean
) {
    /** The partner's name as the service dashboard shows it. */
    val displayName: String get() = name
}
