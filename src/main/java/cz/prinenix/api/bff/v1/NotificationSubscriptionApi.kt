package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Calls return a Retrofit Response, so non-2xx statuses come back as values with isSuccessful
 * false instead of throwing; callers must check the status before using body(). The PUT carries
 * the subscription id in the path, so repeating it for the same id targets the same resource.
 */
interface NotificationSubscriptionApi {
    /**
     * Create notification subscription
     * Creates a notification subscription for the given id
     *
     * @param id
     * @param notificationSubscriptionDto
     * @return [Unit]
     */
    @PUT("api/v1/notifications-subscriptions/{id}")
    suspend fun createNotificationSubscription(@Path("id") id: String, @Body notificationSubscriptionDto: NotificationSubscriptionDto): Response<Unit>

    /**
     * Get notification settings
     * Returns notification settings for the given subscription id
     *
     * @param id
     * @param vin
     * @return [NotificationSettingDto]
     */
    @GET("api/v1/notifications-subscriptions/{id}/settings")
    suspend fun getNotificationSettings(@Path("id") id: String, @Query("vin") vin: String): Response<NotificationSettingDto>

    /**
     * Update notification settings
     * Updates notification settings for the given subscription id
     *
     * @param id
     * @param notificationSettingsUpdateDto
     * @return [Unit]
     */
    @POST("api/v1/notifications-subscriptions/{id}/settings")
    suspend fun updateNotificationSettings(@Path("id") id: String, @Body notificationSettingsUpdateDto: NotificationSettingsUpdateDto): Response<Unit>
}
