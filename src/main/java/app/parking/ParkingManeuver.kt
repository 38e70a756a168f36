package app.parking

/** A parking-manoeuvre view whose layout is refreshed after a global layout pass. */
interface ParkingManeuver {
    fun refreshLayout()
}
