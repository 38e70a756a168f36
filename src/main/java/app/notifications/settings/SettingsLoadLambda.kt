package app.notifications.settings

import app.permissions.AudioPermission
import app.action3.toFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Loads the notification settings for the view model.
 */
class SettingsLoadLambda(private val viewModel: NotificationSettingsViewModel) {
    /**
     * combine waits until both flows have emitted once, then re-runs the update on each emission
     * from either flow. collect suspends for as long as the flows stay active.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Every emission of the settings or of the notification permission updates the state
        combine(
            toFlow(viewModel.notificationSettingsSource),
            viewModel.permissionRequester.observe(AudioPermission.Notification),
            SettingsUpdateLambda(0, viewModel)::invoke
        ).collect()
    }
}
