/*
 * Profiles list with the active profile's id, the next timer time and the capture time.
 */
package app.charging9

import java.time.LocalTime
import java.time.OffsetDateTime

data class ChargingProfiles(
    val currentProfileId: Long?,
    val nextTimerTime: LocalTime?,
    val profiles: List<QuadaRia>,
    val carCapturedTimestamp : OffsetDateTime?
) {

    /**
     * Returns the first profile whose id matches, or null if currentProfileId is null or not in
     * the list.
     */
    fun getCurrentProfile(): QuadaRia? {
        return profiles.find { it.id == currentProfileId }
    }

}
