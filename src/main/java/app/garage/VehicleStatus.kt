package app.garage

/**
 * Status of a garage card: an ordered vehicle (activatable or not yet), or a delivered one that is
 * active, inactive, waiting or of an unknown state.
 */
enum class VehicleStatus {
    Active,
    Inactive,
    Ordered,
    OrderedCanBeActivated,
    /** A delivered vehicle whose access waits (a reset S-PIN). */
    Waiting,
    /** A delivered vehicle of an unknown state. */
    Unknown
}

/** The name under which the garage's card collector builds the status. */
typealias VehicleCardStatus = VehicleStatus
