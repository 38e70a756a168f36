/*
 * Builds and collects the pin-loading stream, but only when a map feature is selected at call
 * time. Location updates are mapped with PinMapper, and car updates have consecutive repeats
 * dropped. The two are combined with CombineStep and debounced for one second. The result is then
 * passed on with a four-second duration. Each emission of settings switches to the newest
 * DoorLockBinding transform. The final stream has its duplicates removed and is collected into
 * PinsCollector, so the call stays suspended while that stream runs.
 */
package flow

import app.map.BoundsCollector
import binding.DoorLockBinding
import car.CarFlowSource
import collectors.PinsCollector
import comparison.SameValueCheck
import Eu.E_2
import Eu.K_2
import Eu.S_2
import Eu.l_2
import Eu.v0_2
import handlers.PinsFlowHandler
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import mapfeature.NoMapFeature
import mappers.PinMapper
import mapping.TransformedFlow
import operators.FlowOperators
import pinsconfig.PinsConfigSource
import placesearch.PlaceFlowSource
import steps.CombineStep
import updates.PinUpdatesSource
import app.action3.SuspendHandler
import usecase.resolve

internal class PinLoadUseCase(
    private val pinsFlow: PinsConfigSource,
    private val pinRepository: DragMath,
    private val settings: PlaceFlowSource,
    private val location: PinUpdatesSource,
    private val carRepository: CarFlowSource,
    private val refreshAction: BoundsCollector
) : SuspendHandler<Any?, Any?> {

    override suspend fun handle(value: Any?) = loadPins()

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    suspend fun loadPins() {
        // Nothing to load while no map feature is selected.
        if (pinRepository.resolve().first() is NoMapFeature) return

        val pinUpdates =
            K_2(
                PinsFlowStep(FlowOperators.mapWith(FlowOperators.wrap(location.resolve()), PinMapper(23)), 6),
                PinEmitter()::emit
            )
        val carUpdates =
            TransformedFlow(27, carRepository.resolve(), this)
                .distinctUntilChanged(SameValueCheck(1))
        val debounced =
            v0_2(pinUpdates, carUpdates, CombineStep(3, null, 22), 0)
                .debounce(1.toDuration(DurationUnit.SECONDS))
        val timed = l_2(E_2(4.toDuration(DurationUnit.SECONDS), debounced, null), 4)
        // transformLatest cancels the previous DoorLockBinding work whenever settings emit, so
        // only the newest settings value drives the timed stream.
        val selected = S_2(settings.resolve()).transformLatest(DoorLockBinding(null, this, timed, 13))

        TransformedFlow(2, PinsFlowStep(selected, 5).distinctUntilChanged(), PinsFlowHandler(3, null, 6))
            .collect(PinsCollector(this, 10))
    }
}
