package app.places3

import app.action3.toFlow
import app.collect.FlowUtils
import app.map.actions.LoadLocationAction

class LanroTixLoader(
    private val lanroTixSource: LoadLocationAction,
    private val viewModel: ChipsViewModel
) {
    suspend fun run() {
        val flow = lanroTixSource.toFlow()

        // Every value the source emits is forwarded to onLanroTix.
        FlowUtils.collectInto(flow) {
            viewModel.onLanroTix(it)
        }
    }

}
