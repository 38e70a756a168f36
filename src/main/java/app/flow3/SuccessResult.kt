package app.flow3

/**
 * A status carrying any value, including null.
 */
data class SuccessResult(val value: Any?) : ParkingManeuverDirectionSideStatus,
    MeldeNorLoader {

    override fun toString(): String {
        return "Success($value)"
    }
}
