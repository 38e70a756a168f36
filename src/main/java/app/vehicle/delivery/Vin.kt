package app.vehicle.delivery

/**
 * Inline wrapper, so a VIN is not confused with other string identifiers.
 */
// A plain class, so that the Java code can build one (new Vin(..)) and read value as a field or getValue().
data class Vin(@JvmField val value: String) : VehicleIdentifier {
    fun getValue(): String = value
}
