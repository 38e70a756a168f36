/*
 * Collects the sync flow and copies each emission's gauge state and units into ViewState.
 */
package app.dashboard

import app.action3.toFlow
import app.screens2.collectAndLoad

class RangeFlowCollector(private val viewModel: PickerViewModel) {

    suspend fun collectRange() {
        viewModel.sync.toFlow()
            .collectAndLoad { data ->
                viewModel.updateState<ViewState, Unit> {
                    // preferredUnits is shared with FuelStatusCollector, and whichever update runs
                    // last overwrites the other.
                    it.copy(
                        gaugeState = data.gaugeState,
                        preferredUnits = data.units
                    )
                }
            }
    }
}
