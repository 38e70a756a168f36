/*
 * Receives Firebase push messages and routes each one: Marketing Cloud pushes go to
 * marketingCloudHandler, and the rest are parsed into a Notification for messageProcessor. Every
 * message is also logged asynchronously on the IO dispatcher. processMessage checks required keys,
 * drops stale charging live-activity updates using the trigger store and picks a notification id;
 * any failure is logged rather than thrown. New tokens first signal pushHandler and then go to
 * tokenSubscriber.
 */
package cz.beldavik.prinenix.library.pushnotifications.system

import app.notification3.LiveActivityKind
import app.notification3.Notification
import app.screens2.parseAlertPayload
import app.screens2.parseLiveActivityUpdate
import app.screens2.parseMessageType
import app.screens2.parseTriggerTimestamp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import concurrency.AppDispatchers
import concurrency.AppScope
import java.security.SecureRandom
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pushevents.PushHandler
import pushhandling.MarketingCloudHandler
import pushhandling.MessageProcessor
import app.notifications.PushMessageLogger
import pushmodel.NotificationGroup
import pushstore.NotificationRepository
import pushstore.TokenSubscriber
import pushstore.TriggerStore

class FirebaseNotificationsService : FirebaseMessagingService(), KoinComponent {

    /**
     * Koin resolves these delegates lazily on first use, so the container must be started before a
     * message or token callback touches them.
     */
    private val pushHandler: PushHandler by inject()
    private val tokenSubscriber: TokenSubscriber by inject()
    private val marketingCloudHandler: MarketingCloudHandler by inject()
    private val messageProcessor: MessageProcessor by inject()
    val notificationRepository: NotificationRepository by inject()
    private val triggerStore: TriggerStore by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        // Despite its name, this holds a Boolean that decides whether the message goes to
        // Marketing Cloud or to local processing.
        val pushMessageManager = PushMessageManager.isMarketingCloudPush(message)

        val body = message.data.map { (k, v) -> "$k: $v" }
            .joinToString("\n")
        Logger.debug(message) {
            """
                PushId: ${message.messageId}
                Body: $body
            """.trimIndent()
        }

        // Logging is launched separately so that it does not delay delivery, and it may finish
        // before or after processing.
        AppScope.launch(AppDispatchers.io) {
            PushMessageLogger(this@FirebaseNotificationsService, message, pushMessageManager).log()
        }

        if (pushMessageManager) {
            marketingCloudHandler.forwardToHmsh(message)
        } else {
            // runBlocking keeps onMessageReceived from returning until processMessage has
            // completed.
            runBlocking {
                processMessage(message)
            }
        }
    }

    internal suspend fun processMessage(message: RemoteMessage) {
        // Every exception inside this block, including failed requireNotNull and require checks,
        // is caught and logged, so a bad message is dropped without crashing the service.
        runCatching {
            val groupId = requireNotNull(message.data["groupId"]) { "Required value `groupId` was null." }
            // A groupId that NotificationGroup does not recognise maps to Unknown rather than
            // failing.
            val group = NotificationGroup.fromId(groupId) ?: NotificationGroup.Unknown
            // Live activity updates keep one notification id per group
            val notificationId = if (message.parseMessageType() == LiveActivityKind.CHARGING) {
                group.ordinal
            } else {
                // Other messages draw a random id, so two alerts in the same group get distinct
                // ids.
                SecureRandom().nextInt()
            }
            val messageType = message.parseMessageType()
            // version and traceId are required, and if either is missing the message is dropped.
            val version = requireNotNull(message.data["version"]) { "Required value `version` was null." }
            val traceId = requireNotNull(message.data["traceId"]) { "Required value `traceId` was null." }
            val content = if (message.parseMessageType() != LiveActivityKind.CHARGING) {
                message.parseAlertPayload()
            } else {
                val triggerTimestamp = message.parseTriggerTimestamp()
                // A charging update without a timestamp is logged but still processed.
                if (triggerTimestamp == null) {
                    Logger.debug(message) { "triggerTimestamp is missing" }
                } else {
                    // An update whose timestamp triggerStore does not report as newer fails this
                    // check and is dropped through onFailure.
                    require(triggerStore.isNewer(triggerTimestamp)) {
                        "obsolete triggerTimestamp: ${message.parseTriggerTimestamp()}"
                    }
                }
                message.parseLiveActivityUpdate()
            }
            val campaignId = message.data["campaignId"]
            val trackingUrl = message.data["trackingUrl"]
            val triggerTimestamp = message.parseTriggerTimestamp()
            // The code comes from the raw groupId, so lbo gives 1002, while any other unlisted id
            // gives 1000 even if NotificationGroup knows it.
            val groupCode = when (message.data["groupId"]) {
                "adhoc" -> 1001
                "lbo" -> 1002
                "sap" -> 1003
                else -> 1000
            }
            // Only deep links of the app itself are accepted
            val deepLink = message.data["defaultDeeplink"]
                ?.takeIf { it.startsWith("prinenix://app") }
                ?: "prinenix://app/home"
            // Argument order must match Notification's constructor, since arguments are
            // positional.
            val notification = Notification(
                notificationId,
                messageType,
                version,
                traceId,
                groupCode,
                group,
                triggerTimestamp,
                content,
                campaignId,
                trackingUrl,
                deepLink,
            )
            // Inside runCatching, this still refers to the service, which is passed to the
            // processor along with the built notification.
            messageProcessor.process(this, notification)
        }.onFailure { error ->
            Logger.error(this) { "Failed to process push message: $error" }
        }
    }

    /**
     * Logs only the first six characters of the token, signals pushHandler's responses and then
     * passes the full token to tokenSubscriber.
     */
    override fun onNewToken(token: String) {
        Logger.debug(this) {
            "New registration token provided: ${token.take(6)}…"
        }
        pushHandler.responses.tryEmit(Unit)
        tokenSubscriber.updateToken(token)
    }

    /**
     * The companion gives code outside the class a static path to the internal processMessage.
     */
    companion object {
        const val NO_FLAGS = 0

        /** The static form its Java continuation (app.notifications MessageContinuation) resumes. */
        @JvmStatic
        suspend fun processCampaign(service: FirebaseNotificationsService, message: RemoteMessage) = service.processMessage(message)
    }
}
