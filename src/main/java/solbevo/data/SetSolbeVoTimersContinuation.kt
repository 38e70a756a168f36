/*
 * Converts timer models to DTOs and sends them as one timer configuration for a vin through the
 * air-conditioning API obtained from the settings' loader; the call's result is returned.
 */
package solbevo.data

import timer.toTimerDto
import app.timer2.Timer2
import cz.prinenix.api.bff_air_conditioning.v2.SolbeVoTimersConfigurationDto
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.TimerDto

public suspend fun AppSettings.setSolbeVoTimers(vin: String, models: List<Timer2>) =
    loader.loadNext<AirConditioningApi>().let { api ->
        val timerDtos: List<TimerDto> = models.map { it.toTimerDto() }
        // Model order is kept, and an empty model list still sends a configuration with no timers.
        val configuration = SolbeVoTimersConfigurationDto(timerDtos)
        api.setSolbeVoTimers(vin, configuration)
    }
