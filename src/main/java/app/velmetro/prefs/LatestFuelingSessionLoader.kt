package app.velmetro.prefs

import cz.prinenix.api.bff_fueling.v2.FuelingApi

class LatestFuelingSessionLoader(
    private val settings: Settings2,
) {

    /**
     * Obtains the API on each invocation; takes no id and returns the latest session.
     */
    suspend operator fun invoke() = run {
        val api = settings.logger.loadNext() as FuelingApi
        api.getLatestFuelingSession()
    }
}
