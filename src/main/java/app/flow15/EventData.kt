package app.flow15

import app.trip.stats.FuelPrice
import kotlin.coroutines.Continuation

/**
 * TripFlowSupplier's completion step after a fuel price deletion: the made-up name for the step that runs
 * [ResetFuelTypeAction] (the fuel type's cached prices and the trip statistics are cleared, so both load afresh), as
 * TripSupplier's RefreshFuelTypeAction after a save. Built from Java with its continuation slot (null, not kept).
 */
class EventData(private val holder: TripFlowSupplier, private val params: FuelPrice) : suspend (Any?) -> Unit {
    constructor(holder: TripFlowSupplier, params: FuelPrice, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(holder, params)

    /** Run as the edit's completion step: only that the edit succeeded matters. */
    override suspend fun invoke(saved: Any?) = ResetFuelTypeAction(holder, params)()
}
