/*
 * Feeds departure plans and save results into the view model. The provider's flow first goes
 * through the DepartureTimers capability collection and recovery. Inside collectAndLoad, the plan
 * flow is combined with the save results for the minimum state of charge and the target
 * temperature, and each emission formats state and forwards both results to loadForecast.
 */
package app.charging.ui2

import kotlin.coroutines.Continuation
import app.action3.toFlow
import app.account2.ProviderAction
import app.collect.collectCapabilityFlow
import app.departures.DepartureInitializer
import app.departures.DepartureRepositoryFacade
import app.polling.AndroidResources
import app.screens2.collectAndLoad
import app.ui10.recover
import app.vehicle.delivery.CapabilityId
import departure.SettingsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import app.R

class DepartureTimersLoader(
    private val timersSource: ProviderAction,
    private val viewModel: TemperatureViewModel,
    private val departureSource: DepartureInitializer,
    private val timerSource: DepartureRepositoryFacade,
) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(timersSource: ProviderAction, viewModel: TemperatureViewModel, departureSource: DepartureInitializer, timerSource: DepartureRepositoryFacade, completion: Continuation<*>?) : this(timersSource, viewModel, departureSource, timerSource)

    override suspend fun invoke(lambdaScope: CoroutineScope) {
        val timersFlow = toFlow(timersSource)
        val timers =
            timersFlow.collectCapabilityFlow(CapabilityId.DepartureTimers, viewModel)
                .recover(CapabilityId.DepartureTimers, viewModel)
        timers.collectAndLoad {
            val flow1 = FlowAdapter(toFlow(departureSource))
            // Each save result flow starts with null so that combine emits right away.
            val flow2 = timerSource.observeDeparture(SettingsAction.UpdateMinSoc).onStart { emit(null) }
            val flow3 = timerSource.observeDeparture(SettingsAction.UpdateTargetTemperature).onStart { emit(null) }
            // Runs on a new value from any of the three flows, using the latest of each, so a save
            // result alone repeats the update from the last plan.
            val combined = combine(flow1, flow2, flow3) { deps, minSocResult, targetTemperatureResult ->
                deps?.let {
                    // State is read fresh each time so that copy keeps fields not set here, such
                    // as the setting and the bottom sheet flag.
                    val state: ChargeSettingsState = viewModel.state
                    val resources = viewModel.resourceProvider
                    // A missing temperature shows the reserved_for_reading text, and the resource
                    // provider must be AndroidResources for that cast.
                    val formattedTemperature: String =
                        deps.targetTemperature?.let { app.screens2.formatLabel(it, resources) }
                            ?: (resources as AndroidResources).getString(R.string.reserved_for_reading)
                    // The slider value is the charged state's percentage, or 0 when absent; for
                    // example, no state gives 0 and the reserved text.
                    val formatted = deps.minBatteryChargedState?.percentage ?: 0
                    val formattedChargeLevel = deps.minBatteryChargedState?.let { app.screens2.formatPercent(it) }
                        ?: (resources as AndroidResources).getString(R.string.reserved_for_reading)
                    viewModel.updateState(
                        state.copy(
                            targetTemperature = formattedTemperature,
                            minChargeLevel = formatted,
                            minChargeLevelText = formattedChargeLevel,
                            isMinChargeLevelSaving = false,
                        ),
                    )
                }
                // Both results go out on every emission, including the starting nulls and results
                // already passed before.
                viewModel.loadForecast(minSocResult)
                viewModel.loadForecast(targetTemperatureResult)
            }
            combined.collect()
        }
    }
}
