/*
 * Binds one RemoteMessage to the service and passes it to processMessage when handle runs,
 * suspending until that returns.
 */
package app.notifications

import com.google.firebase.messaging.RemoteMessage
import cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService

class MessageHandler(
    private val service: FirebaseNotificationsService,
    private val message: RemoteMessage
) {
    suspend fun handle() {
        service.processMessage(message)
    }
}
