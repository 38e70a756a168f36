package app.charging9

/**
 * What the charging screen shows about the plug, worked out from the charging status and its
 * errors (see ChargeStateMapper.toChargingState).
 */
enum class PlugConnectionState {
    ConnectCable,
    Charging,
    Conserving,
    ReadyToCharge,
    PlugConnectionUnavailable,
    PlugLockUnavailable,
    PlugIsNotLocked,
    ChargingUnavailable,
}

/** The plug connection state under the names that its switch tables use. */
typealias PlugConnectionStatus = PlugConnectionState
typealias PlugStatus = PlugConnectionState
