package app.koin

import app.loader.load
import cz.prinenix.api.bff.v1.NotificationApi

/**
 * The cast throws ClassCastException if the loader returns anything other than NotificationApi.
 */
suspend fun fetchNotifications(
    viewModel: BraveLinViewModel
): Any? = with(viewModel.loader) {
    // The loader supplies the API client before the notifications are requested.
    (load() as NotificationApi).getNotifications()
}
