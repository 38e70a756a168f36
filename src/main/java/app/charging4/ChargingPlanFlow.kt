package app.charging4

/**
 * Which charging subscription flow the charging plan card opens: subscribing, or managing an
 * existing subscription.
 */
enum class ChargingPlanFlow {
    SubscribeFlow,
    SubscribeManagementFlow,
}
