package app.charging7

/** What the charging point's authorize button offers for the point's current charging status. */
enum class ChargingAction {
    AUTHORIZE_CHARGING,
    STOP_CHARGING,
    CHARGING_NOT_POSSIBLE,
    READY_TO_START,
    UNKNOWN,
}
