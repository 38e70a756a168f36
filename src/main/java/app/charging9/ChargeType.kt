package app.charging9

/**
 * The kind of current that the car charges with; Off while it does not charge.
 */
enum class ChargeType {
    Ac,
    Dc,
    Off,
}

/** The charge type under the name that the charge limit screen uses. */
typealias ChargerType = ChargeType
