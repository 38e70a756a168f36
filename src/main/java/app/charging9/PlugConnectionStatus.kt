package app.charging9

/**
 * What the charging screen shows about the plug, worked out from the charging status and its
 * errors (see ChargeStateMapper.toChargingState).
 */
enum class PlugConnectionStatus {
    ConnectCable,
    Charging,
    Conserving,
    ReadyToCharge,
    PlugConnectionUnavailable,
    PlugLockUnavailable,
    PlugIsNotLocked,
    ChargingUnavailable,
    ;

    /** Holds the names the charge card reads these states by (app.charging4's ChargeCardForms). */
    companion object
}

/** The plug connection status under the names that the charge state mapper and screens use. */
typealias PlugConnectionState = PlugConnectionStatus
typealias PlugStatus = PlugConnectionStatus
