/*
 * Chooses its behaviour by kind. Kind 0 ignores the value and forwards the departure stream from
 * the stop repository. Any other kind maps a UiEvent: a success is replaced by the settings flow
 * with a minimum loading time, and loading and errors pass through unchanged.
 */
package app.charging.ui2

import app.action3.toFlow
import app.departures.DepartureParams
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.screens2.withMinimumLoading
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class StateEffectCollector(
    private val kind: Int,
    private val owner: DepartureTimersViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val stopsFlow = owner.stopRepository.streamDepartures(DepartureParams(false))
                collector.emitAll(stopsFlow)
            }
            else -> {
                // A value that is not a UiEvent throws ClassCastException here.
                val event = value as UiEvent<*>
                val flow = when (event) {
                    is SuccessResult<*> -> owner.settings.toFlow().withMinimumLoading()
                    is Loading -> flowOf(Loading)
                    is ErrorResult -> flowOf(event)
                }
                collector.emitAll(flow)
            }
        }
    }
}
