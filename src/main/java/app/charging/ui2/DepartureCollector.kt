/*
 * Collects departure timers from the provider as a flow and rebuilds the settings screen state
 * from each one. The first timer received becomes the baseline in selectedStop, and every timer
 * replaces selectedLine. Saving is enabled only when these two differ and air conditioning or
 * charging is on. Each emission formats the title, charge limit, preferred time ranges and timer
 * card. It then passes a copy of the current state to setState.
 */
package app.charging.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.toFlow
import app.departures.DepartureJobProvider
import app.poi.IndexedFlowCollector
import app.screens2.formatPercent
import app.timer2.PreferredChargingTime
import app.ui10.ChargingScreens2
import app.ui10.formatShortTime
import departure.DepartureTimer
import kotlinx.coroutines.flow.FlowCollector

class DepartureCollector(
    private val provider: DepartureJobProvider,
    private val viewModel: SettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(provider: DepartureJobProvider, viewModel: SettingsViewModel, completion: Continuation<*>?) : this(provider, viewModel)

    /**
     * The scope argument is ignored, and the call simply runs collect.
     */
    override suspend fun invoke(scope: CoroutineScope) = collect()


    suspend fun collect() {
        val flow = provider.toFlow()
        flow.collect(IndexedFlowCollector(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val departure = value as DepartureTimer
                // selectedStop is set only while it is still null, so later emissions are compared
                // against the first timer received.
                if (viewModel.selectedStop == null) {
                    viewModel.selectedStop = departure
                }
                viewModel.selectedLine = departure
                val state = viewModel.state
                // The index is shown one-based, so index 0 gives 1 as the format argument.
                val titleText = viewModel.stringResource.getString(2131889041, departure.index + 1)
                // The fields are compared with equals. On the first emission both hold the same
                // timer, so saving stays off; a later, different timer with charging on enables
                // it.
                val saveEnabled = viewModel.selectedStop != viewModel.selectedLine &&
                        (departure.isAirConditioningEnabled || departure.isChargingEnabled)
                // A null target or time list leaves chargeLimit or preferredChargingTimes null.
                val targetCharged = departure.targetChargedState?.let { it.formatPercent() }
                val preferredTimes = departure.preferredChargingTimes?.map { timer ->
                    PreferredChargingTime(
                        timer.id,
                        timer.startTime.formatShortTime() + " - " + timer.endTime.formatShortTime(),
                        timer.enabled
                    )
                }
                val timer = departure.timer
                val timerCardData = TimerCardData(
                    timer.time.formatShortTime(),
                    ChargingScreens2.formatSummary(timer, viewModel.stringResource)
                )
                val newState = state.copy(
                    title = titleText,
                    isAirConditioningEnabled = departure.isAirConditioningEnabled,
                    isChargingEnabled = departure.isChargingEnabled,
                    isSaveEnabled = saveEnabled,
                    chargeLimit = targetCharged,
                    preferredChargingTimes = preferredTimes,
                    timerCard = timerCardData
                )
                viewModel.setState(newState)
            }
        }, 13))
    }
}
