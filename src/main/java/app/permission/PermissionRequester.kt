package app.permission

import app.client.Processor
import audio.PermissionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Asks for or checks a runtime permission through the app's [Processor], as a flow for callers
 * that combine the answer with other state.
 */
class PermissionRequester(private val processor: Processor) {
    /** Asks the user for [permission] when collected and emits the answer. */
    fun requestCategory(permission: AudioPermission): Flow<PermissionResult> = flow { emit(processor.requestPermission(permission)) }

    /** Emits whether [permission] is granted, as checked when collected. */
    fun observe(permission: AudioPermission): Flow<PermissionResult> = flow { emit(processor.checkPermission(permission)) }

    /** The answer to asking for [permission] (app.map.FetchLocationFlow's location permission), as [requestCategory]. */
    fun request(permission: AudioPermission): Flow<PermissionResult> = requestCategory(permission)
}
