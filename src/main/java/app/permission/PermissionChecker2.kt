package app.permission

import app.client.Processor
import audio.PermissionResult

/**
 * Tells whether the user has granted a runtime permission, without asking for it.
 */
class PermissionChecker2(private val processor: Processor) {
    suspend operator fun invoke(permission: AudioPermission): PermissionResult = processor.checkPermission(permission)

    suspend fun check(permission: AudioPermission): PermissionResult = invoke(permission)

    /** Asks the user for [permission] (the dashboard's location request calls it so). */
    suspend fun request(permission: AudioPermission): PermissionResult = processor.requestPermission(permission)
}
