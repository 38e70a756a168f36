package app.places

import app.actions.ModuleLambda
import app.events6.EventEmitter
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.places2.PlaceInfo
import app.poi2.PlaceDetailByIdCall
import app.poi2.PoiDependencies
import app.ui9.withLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

// How PlaceInfoLoader runs its call: one finished result of the place's detail request, the loading shown meanwhile.

/** Runs [call] as a flow of its one finished result: the place (mapped from the API's place detail), or the failure. */
internal fun PoiDependencies.startCall(call: PlaceDetailByIdCall): Flow<SettledResult<*>> =
    service.callMapped({ call.call() }, ModuleLambda(9), null) as Flow<SettledResult<*>>

/** [action] runs on each finished result (success or failure); every result is passed on. */
internal fun Flow<SettledResult<*>>.withCompletion(action: suspend (SettledResult<*>) -> Unit): Flow<SettledResult<*>> =
    onEach(action)

/** The loaded place of each finished result (null for a failure), the loading shown through [emitter] while it runs. */
internal fun Flow<SettledResult<*>>.withLoading(emitter: EventEmitter): Flow<PlaceInfo?> =
    withLoading(emitter, null).filterIsInstance<SettledResult<*>>().map { (it as? SuccessResult<*>)?.value as PlaceInfo? }
