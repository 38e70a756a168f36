/*
 * Creates a notification subscription for one user by casting the factsheet loader's result to
 * NotificationSubscriptionApi and passing it the stored user id and DTO.
 */
package app.notification4

import cz.prinenix.api.bff.v1.NotificationSubscriptionApi
import cz.prinenix.api.bff.v1.NotificationSubscriptionDto

class CreateNotificationSubscription(
    private val client: NotificationApi2,
    private val userId: String,
    private val subscription: NotificationSubscriptionDto
) {

    suspend fun createSubscription() =
        (client.loadSubscriptionForFactsheet() as NotificationSubscriptionApi).createNotificationSubscription(userId, subscription)
}
