package app.main.viewmodel

import app.action3.toFlow
import kotlinx.coroutines.CoroutineScope

private class NotificationsCollector(private val viewModel: MainViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Kind 1 routes each navigation target to the scroll-up handling.
        viewModel.notifications.toFlow().collect(SettingsCollector(viewModel, 1))
    }
}
