/*
 * Sends the full timer list for one vin, together with the spin, in a single
 * BelroZoTimersConfigurationDto to setBelroZoTimers. It returns whatever that call returns.
 */
package belrozo

import cz.prinenix.api.bff_air_conditioning.v2.BelroZoTimersConfigurationDto
import app.timer2.Timer2
import timer.toTimerDto
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

internal class SetBelroZoTimersAction(
    private val repository: ServiceBundle,
    private val vin: String,
    private val timers: List<Timer2>,
    private val spin: String,
) {
    suspend fun execute(): Any? {
        val api = repository.mapper.loadNext<AirConditioningApi>()

        // Each Timer2 is converted with toTimerDto, keeping the list order.
        val mappedTimers = timers.map { timer ->
            timer.toTimerDto()
        }

        val configuration = BelroZoTimersConfigurationDto(
            spin = spin,
            timers = mappedTimers,
        )

        return api.setBelroZoTimers(vin, configuration)
    }
}
