package app.flow15

import app.charging10.ChargingSessionCache
import app.charging10.TripStatisticsRepository
import app.trip.stats.FuelPrice

class RefreshFuelTypeAction(private val holder: TripSupplier, private val params: FuelPrice) {

    suspend operator fun invoke() {
        (holder.store as ChargingSessionCache).getOrCreateEntry(params.fuelType).lazyData.value.clear()
        (holder.state as TripStatisticsRepository).clearStatistics()
    }
}
