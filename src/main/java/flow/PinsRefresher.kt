/*
 * Refreshes pins from two streams. The first is the resolved feature flow, switched with
 * transformLatest so that each new value cancels the previous FeatureTransform work, then passed
 * through FeatureUpdateStep. The second is the session flow. Both are combined with CombineStep
 * and collected into PinsCollector through a CollectorAdapter.
 */
package flow

import app.map.BoundsCollector
import app.map.ListSink
import app.map.ResultSink
import binding.FeatureTransform
import collectors.PinsCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import mapping.CollectorAdapter
import app.places.ChargingStateAction
import app.flow8.PoiFlowSource
import app.parking.pay.SessionFlowFactory
import steps.CombineStep
import app.action3.SuspendHandler
import usecase.resolve

internal class PinsRefresher(
    private val viewModel: DragMath,
    private val pinRepository: PoiFlowSource,
    private val settings: SessionFlowFactory,
    private val location: ChargingStateAction,
    private val analytics: ListSink,
    private val carRepository: BoundsCollector,
    private val featureFlags: ResultSink
) : SuspendHandler<Any?, Any?> {

    override suspend fun handle(value: Any?) = refreshPins()

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun refreshPins() {
        val featureFlow =
            viewModel.resolve().transformLatest(FeatureTransform(null, this, 7))
                .onEach(FeatureUpdateStep(this, null))
        // The leading null lets combine emit before the first real session arrives, since combine
        // needs at least one value from each flow.
        val sessionFlow = settings.resolve().onStart(PinFlowEmitter()::emit)
        combine(featureFlow, sessionFlow, CombineStep(3, null, 20))
            .collect(CollectorAdapter(PinsCollector(this, 9), 13))
    }
}
