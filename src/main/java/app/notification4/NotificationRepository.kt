package app.notification4

import app.data.remote.ApiRequester
import app.loader.Loader
import cz.prinenix.api.bff.v1.NotificationSubscriptionApi

/**
 * The notification settings API as the settings query and update reach it: the request runner and
 * the loader of the API client, which they load through [loadSubscriptionForGarage].
 */
class NotificationRepository(val apiRequester: ApiRequester, val loader: Loader) {
    /** The request runner, under the name the settings update uses. */
    val requestExecutor: ApiRequester get() = apiRequester

    /** Loads the API client from the loader, on each call. */
    suspend fun loadSubscriptionForGarage(): NotificationSubscriptionApi = loader.loadNext()
}
