package app.map6

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.map.ReadValueGetter
import app.map4.MapDebugFlagReader
import app.notifications.settings.SettingsUpdateLambda
import app.parking.ParkingStateFlow
import app.places.FilterAction
import app.action3.FlowHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.state5.getState

/**
 * Reads the debug flag once, writes it into the map state, and only sets up the combined flow when
 * it is true.
 */
suspend fun startOnboarding(flagReader: MapDebugFlagReader, viewModel: MapViewModel, filterAction: FilterAction, valueGetter: ReadValueGetter) {
    val enabled = flagReader.readMapDebugFlag(kotlin.Unit) as Boolean
    // The state is updated before any collection, so the flag is stored even when the flow part is
    // skipped.
    viewModel.setState((viewModel.getState() as MapState).copy(enabled))
    if (enabled) {
        val firstFlow = FlowHelper.asFlow(filterAction)
        val secondFlow = FlowHelper.asFlow(valueGetter)
        val transform = ParkingStateFlow(SettingsUpdateLambda(6, viewModel)::invoke, null, 7)
        val collector = FlowCollector<Any?> { }
        val flows = arrayOf(firstFlow, secondFlow)
        // Combines both flows and collects the combined result
        combine(*flows) { it }.collect { transform(collector, it) }
    }
}

/**
 * The body above as the view model's Java launches it: `new StartOnboardingCoroutine(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class StartOnboardingCoroutine(
    private val flagReader: MapDebugFlagReader,
    private val viewModel: MapViewModel,
    private val filterAction: FilterAction,
    private val valueGetter: ReadValueGetter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startOnboarding(flagReader, viewModel, filterAction, valueGetter)
}
