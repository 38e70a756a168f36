package app.vehicle.delivery

/**
 * Inline wrapper, so a VIN is not confused with other string identifiers.
 */
// A plain class, so that the Java code can build one (new Vin(..)) and read value as a field or getValue().
data class Vin(@JvmField val value: String) : VehicleIdentifier {
    fun getValue(): String = value

    /** A copy of another VIN (VehicleDeletionCoroutine stores the delivered vehicle's VIN as a new identifier). */
    constructor(vin: Vin) : this(vin.value)
}
