package app.orders

/**
 * Whether the user's car has been handed over yet: a car known by its VIN is delivered, one known
 * only by its commission number is still ordered.
 */
enum class DeliveryStatus {
    Delivered,
    Ordered,
}
