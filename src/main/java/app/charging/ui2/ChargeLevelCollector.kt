/*
 * Reads the minimum charge level setting once, observes departures for that percentage and feeds
 * each emission to a collector built on the view model.
 */
package app.charging.ui2

import app.mapplaces.flow.ParkingMapCollector
import app.measure.Percentage
import kotlinx.coroutines.CoroutineScope

class ChargeLevelCollector(private val viewModel: TemperatureViewModel) {
    suspend operator fun invoke(lambdaScope: CoroutineScope) {
        val minChargeLevel: Int = viewModel.state.minChargeLevelSetting
        viewModel.alertSource
            .observeDepartures(Percentage(minChargeLevel))
            .collect(ParkingMapCollector(viewModel),)
    }
}
