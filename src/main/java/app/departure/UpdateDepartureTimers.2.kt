package app.departure

import app.measure.Percentage
import cz.prinenix.api.bff.v1.DepartureTimersSettingsDto

/**
 * Updates departure timer settings.
 */
internal class UpdateDepartureTimers(
    private val repository: DepartureRemoteRepository,
    private val vin: String,
    private val settings: Percentage
) {
    /**
     * Sends only the minimum state-of-charge level taken from settings; a fresh API client is
     * loaded on each call and the raw response is returned untyped.
     */
    suspend operator fun invoke(): Any? {
        val api = repository.apiSource.loadNext()
        return api.updateDepartureTimersSettings(
            vin = vin,
            departureTimersSettingsDto = DepartureTimersSettingsDto(
                minSocPercentageLevel = settings.percentage
            )
        )
    }
}
