/*
 * Uploads the device's notification token and locale to the notification API only when either
 * differs from the values saved after the last successful upload. handle runs
 * fetchNotificationToken, which holds the store's semaphore while subscribeNotifications gets the
 * token, compares it with hasSubscriptionChanged and, on a difference, calls updateSubscription.
 * The saved token and language change only after a successful call. Errors come back as
 * ErrorResult instead of being thrown.
 */
package app.notification2

import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.notification4.NotificationApi2
import app.notification4.NotificationChannelManager
import cz.prinenix.api.bff.v1.NotificationSubscriptionDto
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

class NotificationSubscriber(
    private val appInfoProvider: ListRepository,
    private val notificationApi: NotificationApi2,
    private val store: ChargeStatements
) : SuspendHandler<Unit, Result<Unit>> {

    override suspend fun handle(unit: Unit): Result<Unit> {
        return fetchNotificationToken()
    }

    suspend fun fetchNotificationToken(): Result<Unit> {
        // Any exception, including a failed cast of the store, is returned as an error result;
        // cancellation propagates.
        return runCatching {
            (store as NotificationChannelManager).semaphore.withLock {
                subscribeNotifications()
            }
        }.getOrElse {
            if (it is CancellationException) throw it
            // A Throwable that is not an Exception is wrapped, so ErrorResult always holds an
            // Exception.
            ErrorResult(it as? Exception ?: Exception(it))
        }
    }

    suspend fun isLanguageChanged(language: String): Boolean {
        val lastUploadedNotificationLanguage = (store as NotificationChannelManager).store.getString(
            LAST_UPLOADED_NOTIFICATION_LANGUAGE
        )
        return language != lastUploadedNotificationLanguage
    }

    suspend fun hasSubscriptionChanged(token: String, language: String): Boolean {
        // Language is compared first; the stored token is read only when the language matches.
        if (isLanguageChanged(language)) {
            return true
        }
        return isTokenChanged(token)
    }

    suspend fun isTokenChanged(token: String): Boolean {
        val lastUploadedNotificationToken =  (store as NotificationChannelManager).store.getString(
            LAST_UPLOADED_NOTIFICATION_TOKEN
        )
        return token != lastUploadedNotificationToken
    }

    suspend fun updateSubscription(
        token: String,
        language: String
    ): Result<Unit> {
        // The DTO gets only the language code (for example "en"), while the language saved after
        // upload is the full locale string passed in (for example "en_US").
        val internal = NotificationSubscriptionDto(
            "ANDROID",
            "7.8.2",
            Locale.getDefault().language
        )
        val action = notificationApi.client.call {
            notificationApi.loadSubscriptionForFactsheet().createNotificationSubscription(token, internal)
        }.first()
        // Nothing is saved on failure, so the next call still sees a change and tries the upload
        // again.
        if (action is SuccessResult<*>) {
            (store as NotificationChannelManager).store.setString(
                LAST_UPLOADED_NOTIFICATION_TOKEN, token
            )
            (store as NotificationChannelManager).store.setString(
                LAST_UPLOADED_NOTIFICATION_LANGUAGE,
                language
            )
        }
        return action as Result<Unit>
    }

    suspend fun subscribeNotifications(): Result<Unit> {
        val acceptLanguage = Locale.getDefault().toString()
        // Without a token the attempt ends with an error before any comparison or upload.
        val idToken: String =
            appInfoProvider.requestToken().first() ?: return ErrorResult(Exception("Notification token is not available"))
        if (hasSubscriptionChanged(idToken, acceptLanguage)) {
            return updateSubscription(idToken, acceptLanguage)
        }
        return SuccessResult(Unit)
    }

    companion object {

        private const val LAST_UPLOADED_NOTIFICATION_TOKEN = "last_uploaded_notification_token"

        private const val LAST_UPLOADED_NOTIFICATION_LANGUAGE =
            "last_uploaded_notification_language"
    }
}
