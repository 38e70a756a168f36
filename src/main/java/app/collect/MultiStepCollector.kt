package app.collect

import app.render.DeliveryMode
import app.render.db.CompositeRenderDao
import app.screens2.toRoute
import app.vehicle7.DeliveredVehicleDetailEntity
import app.vehicle7.PartnerService
import coupons.presentation.ActionRouter
import kotlinx.coroutines.flow.FlowCollector
import map.poi.PoiRefreshParams
import map.poi.PoiSelectionUseCase

/**
 * A collector that does more than one step for each value before passing the result on to [downstream]; [kind]
 * selects the steps and what [first] and [second] hold (app.collect.CombinedFlow2 builds kinds 5, 9, 12 and 13).
 *
 * Kind 9 (app.vehicle.flow.VehicleFetchCoroutine.fetchByVin): [first] is the vehicle repository
 * ([PartnerService]), [second] the VIN. Each stored vehicle with its details is joined with the vehicle's stored
 * composite render and passed on as the app's DeliveredVehicle; no stored vehicle passes on null.
 */
class MultiStepCollector(
    downstream: FlowCollector<*>,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    /** Where the results go; the callers pass collectors of any element type. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val downstream: FlowCollector<Any?> = downstream as FlowCollector<Any?>

    /** The poi selection that kind 15 reports to (the charging tariff's states of a selected charging station). */
    private var useCase: PoiSelectionUseCase? = null

    /**
     * Kind 15 (map.poi.PoiSelectionUseCase): [first] is the selected charging station's refresh request, [second]
     * the selected car's VIN; each value is whether the user has an active charging tariff, and the station's
     * detail is loaded again for it. Nothing is passed downstream.
     */
    constructor(useCase: PoiSelectionUseCase, request: Any?, vin: Any?, kind: Int) :
        this(FlowCollector<Any?> { }, request, vin, kind) {
        this.useCase = useCase
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            15 -> requireNotNull(useCase).onTariffState(first as PoiRefreshParams, value as Boolean?, second as String?)
            // Kind 5 (app.departures.DepartureTimersUpdater): [first] is the updater, [second] its check (ActionRouter
            // kind 1) whether the departure timers apply to the user's car; a timers update's result is passed on
            // while they do.
            5 -> if ((second as ActionRouter).check()) downstream.emit(value)
            9 -> {
                val detail = value as DeliveredVehicleDetailEntity?
                if (detail == null) {
                    downstream.emit(null)
                    return
                }
                val repository = first as PartnerService
                val vin = second as String
                val render = repository.remoteStore.loadNext<CompositeRenderDao>()
                    .observeByVehicle(vin, DeliveryMode.Delivered)
                downstream.emit(detail.toRoute(listOfNotNull(render)))
            }
            else -> throw IllegalStateException("arm $kind left out")
        }
    }
}
