/*
 * Holds the vehicle conditions recorded when parking finishes. Most flags are nullable, so an
 * unknown reading stays distinct from false. Equality compares all seven fields, and the hash
 * folds them with 31, with null counted as 0.
 */
package app.modules3

import parking.ParkingValues

/**
 * Only isParkingProcessActive has no default, so every caller must state whether parking is still
 * in progress.
 */
class PpeParkingFinishedStateValues(
    val isEngineTurnedOff: Boolean? = null,
    val isHavingOpenDoorsOrFlaps: Boolean? = null,
    val isHavingUnlockedDoors: Boolean? = null,
    val isHandbrakeActive: Boolean? = null,
    val hasOpenWindows: Boolean? = null,
    val isCloseWindowsEnabled: Boolean = false,
    val isParkingProcessActive: Boolean
): ParkingValues {
    /**
     * This always returns null, whatever the engine states passed in.
     */
    override fun createState(previousEngineOnState: Boolean?, currentEngineOnState: Boolean) = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PpeParkingFinishedStateValues) return false

        if (isEngineTurnedOff != other.isEngineTurnedOff) return false
        if (isHavingOpenDoorsOrFlaps != other.isHavingOpenDoorsOrFlaps) return false
        if (isHavingUnlockedDoors != other.isHavingUnlockedDoors) return false
        if (isHandbrakeActive != other.isHandbrakeActive) return false
        if (hasOpenWindows != other.hasOpenWindows) return false
        if (isCloseWindowsEnabled != other.isCloseWindowsEnabled) return false
        if (isParkingProcessActive != other.isParkingProcessActive) return false

        return true
    }

    /**
     * Each nullable field adds 0 when it is null, and the Booleans hash to 1231 for true and 1237
     * for false. For example, if every nullable field is null, isCloseWindowsEnabled is false and
     * isParkingProcessActive is true, the hash is 31 × 1237 + 1231 = 39578.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * (31 * (31 * (31 * (isEngineTurnedOff?.hashCode() ?: 0)
        + (isHavingOpenDoorsOrFlaps?.hashCode() ?: 0)
        ) + (isHavingUnlockedDoors?.hashCode() ?: 0)
        ) + (isHandbrakeActive?.hashCode() ?: 0)
        ) + (hasOpenWindows?.hashCode() ?: 0)
        ) + isCloseWindowsEnabled.hashCode()
        ) + isParkingProcessActive.hashCode()

    override fun toString(): String =
        "PPEParkingFinishedStateValues(isEngineTurnedOff=$isEngineTurnedOff, " +
            "isHavingOpenDoorsOrFlaps=$isHavingOpenDoorsOrFlaps, isHavingUnlockedDoors=$isHavingUnlockedDoors, " +
            "isHandbrakeActive=$isHandbrakeActive, hasOpenWindows=$hasOpenWindows, " +
            "isCloseWindowsEnabled=$isCloseWindowsEnabled, isParkingProcessActive=$isParkingProcessActive)"
}
