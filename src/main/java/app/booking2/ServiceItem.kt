/*
 * Immutable row data for one listed service, together with its full detail.
 */
package app.booking2

import app.booking.model.ServiceDetail

data class ServiceItem(
    val name: String,
    val distance: String?,
    val location: String,
    val serviceDetail: ServiceDetail,
    val isLocationAvailable: Boolean
)
