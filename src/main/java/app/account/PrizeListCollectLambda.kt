/*
 * Collects the prizes flow, taken through FlowHelper.requireValue, into a DispatchingCollector for
 * MainViewModel with code 19.
 */
package app.account

import app.action3.FlowHelper
import app.poi.DispatchingCollector

class PrizeListCollectLambda(
    private val viewModel: MainViewModel
) {
    suspend fun invoke() {
        FlowHelper.requireValue(viewModel.prizes).collect(
            collector = DispatchingCollector(viewModel, 19)
        )
    }
}
