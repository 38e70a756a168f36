/*
 * Builds the suspend block that feeds station and selection updates into PoiInfoLoader. The
 * station flow passes through two MappedFlow stages, then is combined with the selection and
 * runner flows using PoiAvailabilityCheck. collectLatest cancels any unfinished PoiInfoLoader work
 * as soon as a newer combined value arrives.
 */
package app.poi

import app.action3.FlowHelper
import app.parking2.FlowCollectorRunner
import map.poi.StateProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

fun stationFlowCollector(
    stateProvider: StateProvider,
    owner: PoiDetailViewModel,
    runner: FlowCollectorRunner,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    val stationFlow = FlowHelper.toFlow(stateProvider) as Flow<*>
    val mappedFlow = MappedFlow(stationFlow, 5)
    val refinedFlow = MappedFlow(mappedFlow, 13)
    val selectionFlow = FlowHelper.toFlow(owner.selectedPoi) as Flow<*>
    val combined = combine(refinedFlow, Eu.K_2(selectionFlow, PoiEmitter(2, null)),
        FlowHelper.toFlow(runner) as Flow<*>,
        PoiAvailabilityCheck(4, null, 0),
    )
    val collector = PoiInfoLoader(owner, scope, null)
    combined.collectLatest(collector)
}
