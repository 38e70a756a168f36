/*
 * Streams the view model's settings for the given charge-mode item into an EventCollector bound to
 * that view model.
 */
package app.charging4

import app.charging9.Item
import app.dispatch5.EventCollector

internal class ChargeModeCollector(
    private val viewModel: ChargingScreenViewModel,
    private val chargeMode: Item,
) {
    suspend fun collectChargeMode() {
        viewModel.settings.flowFor(chargeMode)
            .collect(EventCollector(viewModel, 12))
    }
}
