/*
 * Despite its verb, fetchVelmetroTimerDuration writes: it stores the given duration as a decimal
 * string under PREF_VELMETRO_TIMER_DURATION. Both handle and fetch route to it, so readers must
 * parse the string back.
 */
package app.meldenor.flow

import app.action3.SuspendHandler
import app.velmetro.prefs.VelmetroTimerPrefs

class VelmetroTimerFetcher(
    private val repository: VelmetroTimerPrefs,
) : SuspendHandler<Int, Unit> {

    suspend fun fetchVelmetroTimerDuration(duration: Int) {
        repository.preferences.setString("PREF_VELMETRO_TIMER_DURATION", duration.toString())
    }

    override suspend fun handle(data: Int) = fetchVelmetroTimerDuration(data)

    /** The use case's entry (PayContinuation's frame): stores the duration in seconds. */
    suspend fun fetch(duration: Int) = fetchVelmetroTimerDuration(duration)
}
