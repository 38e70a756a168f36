/*
 * Implements NotificationSetup and SuspendAction. Its execute removes three preference keys one
 * after another: the last uploaded notification language, the last uploaded token and the
 * permission request result. It also exposes a public Mutex named semaphore.
 */
package app.notification4

import callbacks.SuspendAction
import app.data2.PreferencesRepository
import app.notification2.NotificationSetup
import kotlinx.coroutines.sync.Mutex

class NotificationChannelManager(
    val store: PreferencesRepository
) : NotificationSetup, SuspendAction {

    val semaphore = Mutex()

    /**
     * Removes the stored notification language, token and permission request result.
     */
    override suspend fun execute() {
        store.removeString("last_uploaded_notification_language")
        store.removeString("last_uploaded_notification_token")
        store.removeString("notification_permission_request_result")
    }
}
