/*
 * Combines the view model's timer flow with its battery-monitor flow, both wrapped by
 * withMinimumLoading, then chains the result through K_2 with a ChargerNotifyCoroutine and I_2
 * with a ProfileStateUpdater before F_2.i runs it.
 */
package app.charging4

import Eu.F_2
import Eu.I_2
import Eu.K_2
import Eu.h_2
import Eu.v0_2
import app.dispatch5.CombineFlowsLambda
import app.action3.FlowHelper
import app.flow10.LoadParams
import screens.withMinimumLoading
import dealer.state.ProfileStateUpdater

class LimitFlowCoroutine(
    private val viewModel: ChargingViewModel
) {
    suspend fun run() {
        val timerFlow = viewModel.timer.observe(LoadParams(false)).withMinimumLoading()

        // The battery monitor is read only when loadLanveZoState() is true; otherwise h_2.d fills
        // the second slot of the combine.
        val monitorFlow = if (viewModel.loadLanveZoState()) {
            FlowHelper.toFlow(viewModel.batteryMonitor).withMinimumLoading()
        } else {
            h_2.d
        }

        val combinedFlow = K_2(
            v0_2(
                timerFlow,
                monitorFlow,
                CombineFlowsLambda(3, null, 2),
                0
            ),
            ChargerNotifyCoroutine(viewModel, null)
        )

        val stateUpdaterFlow = ProfileStateUpdater(viewModel, null, 6)
        val finalFlow = I_2(combinedFlow, stateUpdaterFlow)

        F_2.i(finalFlow)
    }
}
