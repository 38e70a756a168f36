package app.velmetro.prefs

import cz.prinenix.api.bff_fueling.v2.FuelingApi
import kotlin.coroutines.Continuation

class LatestFuelingSessionLoader(
    private val settings: Settings2,
) : suspend () -> Any? {

    /** The Java form (CardSessionFlow hands it to the requester as the request's block): no completion is needed. */
    constructor(settings: Settings2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(settings)

    /**
     * Obtains the API on each invocation; takes no id and returns the latest session.
     */
    override suspend operator fun invoke(): Any? = run {
        val api = settings.logger.loadNext() as FuelingApi
        api.getLatestFuelingSession()
    }
}
