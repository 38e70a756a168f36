/*
 * Record of a vehicle on order, keyed by commission id, whose VIN, delivery range, dealer,
 * specification and checkpoints may be null.
 */
package app.vehicle.delivery

data class OrderedVehicle(
    val commissionId: CommissionId,
    val name: String,
    @JvmField val activationStatus: ActivationStatus,
    val renders: List<Any>,
    val vin: Vin?,
    @JvmField val orderStatus: OrderStatus,
    @JvmField val deliveryDate: DateRange?,
    val dealerId: String?,
    val priority: Int,
    val specification: OrderedVehicleSpecification?,
    val checkPoints: List<Any>?
) : CommissionHolder {

    /**
     * The commission id doubles as the CommissionHolder vehicle identifier, so CommissionId must
     * be a VehicleIdentifier.
     */
    override val vehicleId: VehicleIdentifier = commissionId
}
