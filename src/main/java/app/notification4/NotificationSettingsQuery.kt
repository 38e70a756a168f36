/*
 * Fetches one user's settings for one subscription, after casting the garage subscription loader's
 * result to NotificationSubscriptionApi.
 */
package app.notification4

import cz.prinenix.api.bff.v1.NotificationSubscriptionApi

class NotificationSettingsQuery(
    private val service: NotificationRepository,
    private val userId: String,
    private val subscriptionId: String
) {

    suspend fun fetch() =
        (service.loadSubscriptionForGarage() as NotificationSubscriptionApi).getNotificationSettings(userId, subscriptionId)
}
