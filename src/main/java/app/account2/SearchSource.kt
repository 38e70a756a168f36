package app.account2

import app.action3.Producer
import app.screens2.withCompletion
import app.vehicle.config.ConfigBlock
import app.vehicle.delivery.Vin
import app.vehicle7.MaintenanceReportFetch
import app.vehicle7.RenderSettings
import kotlinx.coroutines.flow.collect

/**
 * Starts a maintenance report search with the given input and routes each result through
 * SearchEmitter.
 */
class SearchSource(
    val settings: RenderSettings,
    val state: Target2,
) : Producer<Any> {
    fun search(input: String) = settings.config
        .callMapped(
            { MaintenanceReportFetch(settings, input)() },
            ConfigBlock(7),
            null
        )
        .withCompletion(
            SearchEmitter(this)
        )

    /** Fetches the car's maintenance report afresh: the search runs to its end, its result stored by [SearchEmitter]. */
    suspend fun createNotificationSchema(input: Vin) {
        search(input.value).collect()
    }

    /**
     * Unit can never be cast to Vin, so this always throws ClassCastException.
     */
    override fun invoke() = search((Unit as Vin).value)
}
