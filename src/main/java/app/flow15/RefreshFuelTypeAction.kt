package app.flow15

import app.charging10.ChargingSessionCache
import app.charging10.TripStatisticsRepository
import app.trip.stats.FuelPrice

class RefreshFuelTypeAction(private val holder: TripSupplier, private val params: FuelPrice) : suspend (Any?) -> Unit {

    /** The form the save pipeline of [TripSupplier] builds (its last argument, a continuation, is not used). */
    constructor(holder: TripSupplier, params: FuelPrice, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(holder, params)

    /** Run as the save's completion step: the saved value itself is not needed, only that the save succeeded. */
    override suspend fun invoke(saved: Any?) = invoke()

    suspend operator fun invoke() {
        (holder.store as ChargingSessionCache).getOrCreateEntry(params.fuelType).lazyData.value.clear()
        (holder.state as TripStatisticsRepository).clearStatistics()
    }
}
