package app.garage

/**
 * Status of a garage card: an ordered vehicle (activatable or not yet), or a delivered one that is
 * active or inactive.
 */
enum class VehicleStatus {
    Active,
    Inactive,
    Ordered,
    OrderedCanBeActivated
}

/** The name under which the garage's card collector builds the status. */
typealias VehicleCardStatus = VehicleStatus
