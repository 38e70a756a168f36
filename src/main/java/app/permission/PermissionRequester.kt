package app.permission

import app.client.Processor
import audio.PermissionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Asks the permission processor about a runtime permission for the push handling.
 */
class PermissionRequester(private val processor: Processor) {
    /** The permission's state as the processor checks it when the flow is collected. */
    fun requestCategory(permission: AudioPermission): Flow<PermissionResult> = flow {
        emit(processor.checkPermission(permission))
    }

    /** The notification settings' name for [requestCategory]. */
    fun observe(permission: AudioPermission): Flow<PermissionResult> = requestCategory(permission)
}
