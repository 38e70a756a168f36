package app.delivery

import delivery.DeliveryState

/**
 * The delivery state that DealerStatusChecker reports, under the name the charge state collector uses.
 */
typealias DeliveryStatus = DeliveryState
