package app.departure

import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Fetches the departure timers for the given [vin].
 */
public suspend fun fetchDepartureTimers(api: CarGateway, vin: String) =
    api.departureTimerApi.get().getDepartureTimers(
        vin,
        OffsetDateTime.now(),
        ZoneId.systemDefault().id
    )
