package app.quadaria

import app.cache2.AppContext
import app.cache2.ValidityTracker
import app.charging10.ChargingSessionCache
import app.flow15.FuelDataCombiner
import app.trip.stats.StatusType

/**
 * Runs one of several actions on [first] and [second], selected by [kind]: the kinds that callers
 * build. 2 (app.flow15.FuelDataCombiner) tells whether the cached fuel data of a fuel type is still
 * valid; 27 (app.ui.content4.ComposeRouteContent) hands a fuel type to its callback. The original,
 * left out of the build, also holds kinds 0, 1, 3-26 and 28 and a default, which no caller builds.
 */
class DispatchingAction(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Any kind whose casts do not match the given first and second values throws
        // ClassCastException.
        2 -> ((((first as FuelDataCombiner).store as ChargingSessionCache).getOrCreateEntry(second as StatusType).lazyData.value as AppContext) as ValidityTracker).isValid()
        27 -> (first as (StatusType) -> Unit).invoke(second as StatusType)
        else -> throw IllegalStateException("kind $kind left out")
    }
}
