package app.climate5

import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow8.PoiDetailCollector
import app.places.ChargingFlowAction
import app.places.FilterAction
import app.places2.PlaceCategory
import app.state5.ConnectionErrorType
import app.state5.ErrorInfo
import app.state5.ServerErrorType
import app.state5.UnknownErrorType
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import map.overlay.RouteStop

/*
 * The loaders ClimateViewModel (the POI picker map's view model) starts in its constructor, each a coroutine block
 * run by BaseViewModel.runAction; Java builds them with a trailing completion argument, which is not needed here.
 * Each keeps one part of the ConnectorState up to date from the collaborator it is given.
 */

private val ClimateViewModel.connectorState: ConnectorState get() = currentState() as ConnectorState

/** Collects the POI details (PoiDetailCollector) for as long as the view model lives. */
class DetailsLoader(private val details: PoiDetailCollector, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        details.collectDetails()
    }
}

/** The place category picked on the map (ChargingFlowAction's selected-place flow) becomes the state's category. */
class ChargingStateLoader(
    private val selection: ChargingFlowAction,
    private val viewModel: ClimateViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.produce(selection).collect { category ->
            viewModel.setState(viewModel.connectorState.copy(category = category as PlaceCategory?))
        }
    }
}

/** The picker shows while the map has places of the picked category (FilterAction's places flow). */
class FilterLoader(
    private val places: FilterAction,
    private val viewModel: ClimateViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (places.invoke() as Flow<*>).collect { list ->
            viewModel.setState(viewModel.connectorState.copy(pickerVisible = !(list as List<*>?).isNullOrEmpty()))
        }
    }
}

/**
 * The route filter shows while the map is centred on a route stop (the view model's settingsRepository, the map's
 * centre, which CombineFlowAction reads as a RouteStop).
 */
class SettingsLoader(private val viewModel: ClimateViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.produce(viewModel.settingsRepository).collect { centre ->
            viewModel.setState(viewModel.connectorState.copy(showRouteFilter = centre is RouteStop))
        }
    }
}

/**
 * Runs the POI selection (the view model's chargingState, CombineFlowAction: the filtered places with the map's
 * route) and keeps its last error in the state: a failure is shown, any other result clears it. The view model has
 * no string resources, so the app version is given as the release's "7.8.2" (the value the error screens format).
 */
class ErrorLoader(private val viewModel: ClimateViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.chargingState.handle(Unit) as Flow<*>).collect { result ->
            val error = (result as? ErrorResult)?.let {
                val type = when (it.type.ordinal) {
                    0 -> ConnectionErrorType
                    1 -> ServerErrorType
                    else -> UnknownErrorType
                }
                ErrorInfo(type, it.stackId, it.request?.key, Instant.ofEpochMilli(it.timestamp).toString(), "7.8.2")
            }
            viewModel.setState(viewModel.connectorState.copy(error = error))
        }
    }
}
