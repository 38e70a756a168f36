/*
 * Retrofit interface that fetches notifications with a suspending GET, returning a nullable body
 * inside Response.
 */
package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.GET

interface NotificationApi {
    @GET("api/v1/notifications")
    suspend fun getNotifications(): Response<NotificationsDto?>
}
