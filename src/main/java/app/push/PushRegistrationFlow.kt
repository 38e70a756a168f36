/*
 * Handles every push-enabled value from the config reader, cancelling handling superseded by newer
 * values.
 */
package app.push

import kotlinx.coroutines.flow.collectLatest

suspend fun registerForPushNotifications(dependencies: NotificationDependencies) {
    dependencies.configReader.load(Unit).collectLatest { enabled ->
        handlePushNotificationEvent(dependencies, enabled)
    }
}
