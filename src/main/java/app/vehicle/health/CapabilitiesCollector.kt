/*
 * Turns the warnings view model's preference flow into a stream of UI events and hands each one to
 * EventHandler. Every value first passes through MessagesDependencies. The flow then goes through
 * collectCapabilityFlow and combine, and each stage takes state.capability together with a
 * CallbackDispatcher bound to WarningsViewModel.onDemoState. collectLatest cancels the handling of
 * an older event once a newer one arrives.
 */
package app.vehicle.health

import app.action3.unwrap
import app.collect.collectCapabilityFlow
import app.theme.combine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach

internal class CapabilitiesCollector(
    private val viewModel: WarningsViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val source = viewModel.preferences.unwrap().onEach(MessagesDependencies(viewModel))
        val merged = source
            .collectCapabilityFlow(
                viewModel.state.capability,
                CallbackDispatcher(
                    2,
                    viewModel,
                    WarningsViewModel::class.java,
                    "onDemoState",
                    "onDemoState(Lcz/beldavik/prinenix/library/vehicle/model/Capabilities;)V",
                    4,
                    0,
                ),
            )
            .combine(
                viewModel.state.capability,
                CallbackDispatcher(
                    2,
                    viewModel,
                    WarningsViewModel::class.java,
                    "onDemoState",
                    "onDemoState(Lcz/beldavik/prinenix/library/vehicle/model/Capabilities;)V",
                    4,
                    1,
                ),
            )
        // The outer scope is passed on so that work EventHandler launches there is not cancelled
        // when collectLatest moves on to a newer event.
        merged.collectLatest(EventHandler(viewModel, scope))
    }
}
