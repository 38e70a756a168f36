package app.vehicle.delivery

/**
 * Where an ordered vehicle is on its way to the customer, in the order of its checkpoints.
 */
enum class OrderStatus {
    Ordered,
    InProduction,
    InDelivery,
    ToHandover,
    Unknown
}
