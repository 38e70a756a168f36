/*
 * Runs the registration sync, through runSubmittedTask mode 0, each time the notification
 * permission flow or the settings flow emits, once both have emitted at least one value.
 */
package app.push

import app.permissions.AudioPermission
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

suspend fun synchronizePushRegistration(dependencies: NotificationDependencies) {
    val permissionFlow = dependencies.deviceInfo.requestCategory(AudioPermission.Notification)
    val tokenFlow = dependencies.stateStore.settings.map { settings -> settings.fcmToken != null }
    combine(permissionFlow, tokenFlow) { _, _ ->
        runSubmittedTask(0, dependencies, null, null, null)
    }.collect()
}
