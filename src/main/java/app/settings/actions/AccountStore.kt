package app.settings.actions

import app.notification2.SyncMarker
import app.notification3.MarketingNotificationPreference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The account's synced settings: the FCM token, the signed-in user id and the marketing
 * notification preference, each changed by a [SettingsAction] sent to the store.
 */
class AccountStore : SyncMarker {
    private val state = MutableStateFlow(AccountSettings())

    /** The current settings. */
    val settings: StateFlow<AccountSettings> = state.asStateFlow()

    /** Every action sent, in order, for the observers that sync the changes. */
    val actions = MutableSharedFlow<SettingsAction>(extraBufferCapacity = 16)

    /** The store that takes the actions: this one. */
    val store: AccountStore
        get() = this

    /** Applies the action to the settings and passes it on to the observers. */
    fun send(action: SettingsAction) {
        state.update { settings ->
            when (action) {
                is SetFcmToken -> settings.copy(fcmToken = action.fcmToken)
                is SetSkodaUserId -> settings.copy(userId = action.userId)
                is SetNotificationsPreference -> settings.copy(notificationsPreference = action.preference)
            }
        }
        actions.tryEmit(action)
    }
}

/** What [AccountStore] holds; null until the first action sets a value. */
data class AccountSettings(
    val fcmToken: String? = null,
    val userId: String? = null,
    val notificationsPreference: MarketingNotificationPreference? = null,
)
