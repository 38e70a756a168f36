package app.parking3

import app.action3.FlowHelper

/**
 * Runs the filter store handler, then invokes the navigator
 */
class CollectFirstContinuation(
    private val viewModel: ChargingPowerViewModel
) {

    /**
     * The navigator runs only after the filter store handler returns; an exception skips it.
     */
    public suspend operator fun invoke() {
        this.viewModel.filterStore.handle(Unit)
        FlowHelper.execute(this.viewModel.navigator)
    }
}
