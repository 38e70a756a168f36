/*
 * Reads the profile's target charged state and passes it to the time repository's handleSettings
 * as a Percentage. A non-null Percentage result is submitted through the routine repository as a
 * profile copy carrying that value as the new target.
 */
package app.charging4

import app.charging9.QuadaRia
import app.measure.Percentage

internal class CertificateLoadCoroutine(
    private val initialState: QuadaRia,
    private val presenterSource: ScheduleViewModel
) {

    suspend fun run() {
        val profile = initialState
        // A profile with no target charged state ends the run with nothing submitted.
        val targetState = profile.settings.targetChargedState ?: return
        val presenter = presenterSource
        val collectJob = presenter.timeRepository.handleSettings(Percentage(targetState.percentage)) as Percentage?
        val emitter = collectJob
        // A null or non-Percentage result from handleSettings also ends the run without a submit.
        if (emitter != null) {
            val timeRepository = presenter.routineRepository
            val limitPercentage = Percentage(emitter.percentage)
            timeRepository.submit(profile.copy(settings = profile.settings.copy(targetChargedState = limitPercentage)))
        }
    }
}
