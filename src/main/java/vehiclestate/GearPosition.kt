package vehiclestate

/**
 * The gear lever position that the car reports during a parking manoeuvre.
 */
enum class GearPosition {
    IN_BETWEEN,
    INIT,
    UNDEFINED_1,
    UNDEFINED_2,
    UNDEFINED_3,
    P,
    R,
    N,
    D,
    S,
    EFFICIENCY,
    UNDEFINED_4,
    UNDEFINED_5,
    TIPPING_S,
    TIPPING_D,
    ERROR,
}
