package vehicles

/**
 * Which kind of car a vehicle screen shows: one delivered to the user, or one still on order (a
 * commission).
 */
enum class VehicleType {
    Delivered,
    Ordered,
}
