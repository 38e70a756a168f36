/*
 * Records a received push message as a network-log entry. log builds a NetworkLog from the message
 * type and from the data payload serialized as JSON. It labels the entry by the isSalesforce flag
 * and inserts it through the notification repository on CoroutineConfig.dispatcher.
 */
package app.notifications

import app.dispatch3.CoroutineConfig
import app.network2.NetworkLogState
import app.network2.LogType
import app.network2.NetworkLog
import app.networklog.InsertNetworkLogJob
import app.screens2.parseMessageType
import com.google.firebase.messaging.RemoteMessage
import cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PushMessageLogger(
    private val service: FirebaseNotificationsService,
    private val message: RemoteMessage,
    private val isSalesforce: Boolean
) {
    suspend fun log() {
        val processHandler = service.notificationRepository
        // A message whose type can't be parsed is logged under "unknown" instead of throwing.
        val messageType = runCatching { message.parseMessageType().value.toString() }
            .getOrDefault("unknown")
        val logType = LogType.PushNotification
        val data = JSONObject(message.data.toMap()).toString()
        val source = if (isSalesforce) "FCM SF" else "FCM"
        val status = NetworkLogState.Success
        val title = if (isSalesforce) "Salesforce Push Notifications" else "Push Notifications"
        val networkLog = NetworkLog(
            serviceLabel = title,
            responseBody = data,
            responseUrl = messageType,
            requestMethod = source,
            requestState = status,
            requestUrl = messageType,
            logType = logType
        )
        val repository = processHandler.repository
        // log suspends until the insert job finishes on that dispatcher.
        withContext(CoroutineConfig.dispatcher, InsertNetworkLogJob(repository, networkLog, null))
    }
}
