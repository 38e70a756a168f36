/*
 * Pairs capabilities and the delivered specification with an optional service partner.
 */
package app.vehicle.delivery

data class VehicleDetail(
    val capabilities: Capabilities,
    val deliveredVehicleSpecification: DeliveredVehicleSpecification,
    val servicePartner: ServicePartner?
)
