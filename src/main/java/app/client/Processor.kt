package app.client

import audio.AudioPermission
import audio.PermissionResult

/**
 * Asks the user for runtime permissions, or checks them, and answers with the result.
 */
interface Processor {
    suspend fun requestPermission(permission: AudioPermission): PermissionResult

    suspend fun checkPermission(permission: AudioPermission): PermissionResult
}
