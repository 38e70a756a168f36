/*
 * Selects a service by id alone; unlike ServiceDetailSelection, going back defaults to true.
 */
package app.booking.model

data class ServiceIdSelection(
    val serviceId: String,
    override val shouldGoBackOnServiceSelection: Boolean = true
) : ObstacleArea
