package app.orders

import delivery.DeliveryState

/**
 * Whether the user's car has been handed over yet: the delivery state that DealerStatusChecker
 * reports (a car known by its VIN is delivered, one known only by its commission number is ordered).
 */
typealias DeliveryStatus = DeliveryState
