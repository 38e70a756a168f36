/*
 * Value object of four nullable flags describing the vehicle when parking finishes, used as
 * ParkingValues; ParkingManeuverState defaults to all four being null. It never produces an
 * ObstructionEvent, and equality, hashing and text all cover the four flags.
 */
package app.vehicle.events2

import app.alerts.ObstructionEvent
import parking.ParkingValues

class ParkingFinishedStateValues(
    val engineTurnedOff: Boolean?,
    val openDoorsOrFlaps: Boolean?,
    val unlockedDoors: Boolean?,
    val handbrakeActive: Boolean?,
) : ParkingValues {

    /**
     * Always null whatever the arguments, so these values never create an obstruction event.
     */
    override fun createState(b: Boolean?, ds: Boolean): ObstructionEvent? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParkingFinishedStateValues) return false

        // Nullable comparison treats two nulls as equal, so all-null instances are equal to each
        // other.
        if (engineTurnedOff != other.engineTurnedOff) return false
        if (openDoorsOrFlaps != other.openDoorsOrFlaps) return false
        if (unlockedDoors != other.unlockedDoors) return false
        if (handbrakeActive != other.handbrakeActive) return false

        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes to 0 through Kotlin's Any?.hashCode, so the all-null default hashes
        // to 0.
        var result = engineTurnedOff.hashCode()
        result = 31 * result + openDoorsOrFlaps.hashCode()
        result = 31 * result + unlockedDoors.hashCode()
        result = 31 * result + handbrakeActive.hashCode()
        return result
    }

    override fun toString(): String {
        return "MLBParkingFinishedStateValues(" +
                "isEngineTurnedOff=$engineTurnedOff, " +
                "isHavingOpenDoorsOrFlaps=$openDoorsOrFlaps, " +
                "isHavingUnlockedDoors=$unlockedDoors, " +
                "isHandbrakeActive=$handbrakeActive" +
                ")"
    }
}
