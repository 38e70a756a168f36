package app.koin

import app.loader.load
import cz.prinenix.api.bff.v1.NotificationApi

/**
 * The inbox's request as MessagesLoader hands it to the requester: the user's notifications
 * (NotificationApi.getNotifications) from the API client that the binding's loader supplies, as
 * [fetchNotifications] asks for it.
 */
class FetchNotifications(private val binding: Binding) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (binding.config.load<Any?>() as NotificationApi).getNotifications()
}
