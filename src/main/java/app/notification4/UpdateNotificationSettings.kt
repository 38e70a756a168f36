/*
 * Sends a user's notification settings for the given vin to the subscription API, which comes from
 * casting the garage loader's result. Each NotificationSetting becomes a service DTO carrying its
 * id value and its push and email flags, and update returns the API call's result.
 */
package app.notification4

import app.notification3.NotificationSetting
import cz.prinenix.api.bff.v1.NotificationServiceDto
import cz.prinenix.api.bff.v1.NotificationSettingsUpdateDto
import cz.prinenix.api.bff.v1.NotificationSubscriptionApi

class UpdateNotificationSettings(
    private val service: NotificationRepository,
    private val userId: String,
    private val serviceList: List<NotificationSetting>,
    private val vin: String
) {

    suspend fun update(): Any {
        // Keeps the list's order and size, so an empty list sends an update with no services.
        val serviceDtoList = serviceList.map { service ->
            NotificationServiceDto(
                id = service.settingId.value,
                pushNotificationAllowed = service.pushNotification,
                emailNotificationAllowed = service.emailNotification
            )
        }

        val updateSettingsDto = NotificationSettingsUpdateDto(vin, serviceDtoList)

        return (service.loadSubscriptionForGarage() as NotificationSubscriptionApi).updateNotificationSettings(userId, updateSettingsDto)
    }
}
