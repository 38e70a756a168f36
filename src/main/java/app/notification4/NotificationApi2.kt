package app.notification4

import app.data.remote.ApiRequester
import app.loader.Loader
import cz.prinenix.api.bff.v1.NotificationSubscriptionApi

/**
 * The notification subscription API as the subscription calls reach it: the request runner and the
 * loader of the API client. The subscription creation loads its client through
 * [loadSubscriptionForFactsheet].
 */
class NotificationApi2(val apiRequester: ApiRequester, val loader: Loader) {
    /** The request runner, under the name the subscriber uses. */
    val client: ApiRequester get() = apiRequester

    /** Loads the API client from the loader, on each call. */
    suspend fun loadSubscriptionForFactsheet(): NotificationSubscriptionApi = loader.loadNext()
}
