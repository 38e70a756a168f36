/*
 * Selects a service by its full ServiceDetail; shouldGoBackOnServiceSelection defaults to false
 * here.
 */
package app.booking.model

data class ServiceDetailSelection(
    val serviceDetail: ServiceDetail,
    override val shouldGoBackOnServiceSelection: Boolean = false
) : ObstacleArea
