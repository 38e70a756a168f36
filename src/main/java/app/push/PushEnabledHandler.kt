/*
 * When disabled, launches the state store's disallow; when enabled and a user is stored, launches
 * the push token upload for that user.
 */
package app.push

import app.dispatch3.DefaultScope
import kotlinx.coroutines.launch

internal suspend fun handlePushNotificationEvent(dependencies: NotificationDependencies, enabled: Boolean) {
    if (!enabled) {
        DefaultScope.instance.launch { dependencies.stateStore.disallow() }
        return
    }

    val currentContact = dependencies.timeProvider.store.loadUser()
    if (currentContact != null) {
        DefaultScope.instance.launch {
            uploadPushToken(dependencies, currentContact)
        }
    }
}
