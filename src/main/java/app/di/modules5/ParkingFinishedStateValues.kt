/*
 * Read-only snapshot of a finished parking manoeuvre: a manoeuvre status, two required flags for
 * target position and maximum drive distance, and five nullable vehicle-condition flags. It
 * implements ParkingValues without producing an obstruction event. Its equals, hashCode and
 * toString are written by hand and compare all eight fields, so ParkingValuesState instances
 * holding matching snapshots are equal.
 */
package app.di.modules5

import app.alerts.ObstructionEvent
import app.c2p.ParkingManeuverActiveStatus
import parking.ParkingValues

internal class ParkingFinishedStateValues(
    val parkingManeuverActiveStatus: ParkingManeuverActiveStatus,
    val isTargetPositionReached: Boolean,
    val isMaxDriveDistanceReached: Boolean,
    val hasOpenWindows: Boolean?,
    val isEngineTurnedOff: Boolean?,
    val isHandbrakeActive: Boolean?,
    val isHavingUnlockedDoors: Boolean?,
    val isHavingOpenDoorsOrFlaps: Boolean?
) : ParkingValues {
    /**
     * Returns null for every input, so these values never yield an obstruction event.
     */
    override fun createState(eventType: Boolean?, statusData1: Boolean): ObstructionEvent? = null

    override fun equals(other: Any?): Boolean {
        // A same-reference check returns true before any of the eight field comparisons run.
        if (this === other) return true
        if (other !is ParkingFinishedStateValues) return false

        if (parkingManeuverActiveStatus != other.parkingManeuverActiveStatus) return false
        if (isTargetPositionReached != other.isTargetPositionReached) return false
        if (isMaxDriveDistanceReached != other.isMaxDriveDistanceReached) return false
        // The nullable flags compare with ==, so null matches only null, and null and false count
        // as different.
        if (hasOpenWindows != other.hasOpenWindows) return false
        if (isEngineTurnedOff != other.isEngineTurnedOff) return false
        if (isHandbrakeActive != other.isHandbrakeActive) return false
        if (isHavingUnlockedDoors != other.isHavingUnlockedDoors) return false
        if (isHavingOpenDoorsOrFlaps != other.isHavingOpenDoorsOrFlaps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parkingManeuverActiveStatus.hashCode()
        result = 31 * result + isTargetPositionReached.hashCode()
        result = 31 * result + isMaxDriveDistanceReached.hashCode()
        // A null flag adds 0, which matches equals, where two nulls are equal; for example, with
        // all five nullable flags null, the result is the three-field hash multiplied by 31 five
        // times.
        result = 31 * result + (hasOpenWindows?.hashCode() ?: 0)
        result = 31 * result + (isEngineTurnedOff?.hashCode() ?: 0)
        result = 31 * result + (isHandbrakeActive?.hashCode() ?: 0)
        result = 31 * result + (isHavingUnlockedDoors?.hashCode() ?: 0)
        result = 31 * result + (isHavingOpenDoorsOrFlaps?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label is the fixed text MEBParkingFinishedStateValues rather than the class's simple
        // name, and every field is printed, with null shown as null.
        return "MEBParkingFinishedStateValues(" +
                "parkingManeuverActiveStatus=$parkingManeuverActiveStatus, " +
                "isTargetPositionReached=$isTargetPositionReached, " +
                "isMaxDriveDistanceReached=$isMaxDriveDistanceReached, " +
                "hasOpenWindows=$hasOpenWindows, " +
                "isEngineTurnedOff=$isEngineTurnedOff, " +
                "isHandbrakeActive=$isHandbrakeActive, " +
                "isHavingUnlockedDoors=$isHavingUnlockedDoors, " +
                "isHavingOpenDoorsOrFlaps=$isHavingOpenDoorsOrFlaps" +
                ")"
    }
}
