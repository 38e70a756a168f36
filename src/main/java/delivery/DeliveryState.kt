package delivery

/**
 * Whether the user's car has been handed over: a car known by its VIN is delivered, one known only
 * by its commission number is still ordered (DealerStatusChecker).
 */
enum class DeliveryState {
    Ordered,
    Delivered
}
