/*
 * Inline value class that wraps a commission string so it can serve as a VehicleIdentifier.
 */
package app.vehicle.delivery

@JvmInline
value class CommissionId(
    val value: String
) : VehicleIdentifier
