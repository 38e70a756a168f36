package app.settings.actions

import app.notification2.SyncMarker
import app.notification3.ConsentChoice
import app.notification3.MarketingNotificationPreference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The account's synced settings: the FCM token, the signed-in user id and the marketing
 * notification preference, each changed by an [AccountAction] dispatched to the store.
 */
class AccountStore : SyncMarker {
    private val state = MutableStateFlow(AccountSettings())

    /** The current settings. */
    val settings: StateFlow<AccountSettings> = state.asStateFlow()

    /** Every action dispatched, in order, for the observers that sync the changes. */
    val updates = MutableSharedFlow<AccountAction>(extraBufferCapacity = 16)

    /** The store that takes the actions: this one. */
    val store: AccountStore
        get() = this

    /** The store that takes the actions, as Java callers reach it: this one. */
    @JvmField
    val actions: AccountStore = this

    /** Applies the action to the settings and passes it on to the observers. */
    fun dispatch(action: AccountAction) {
        state.update { settings ->
            when (action) {
                is SetFcmToken -> settings.copy(fcmToken = action.fcmToken)
                is SetUserId -> settings.copy(userId = action.userId)
                is SetNotificationsPreference -> settings.copy(notificationsPreference = action.preference)
            }
        }
        updates.tryEmit(action)
    }

    /** Sets both marketing consent choices to Disallow. */
    fun disallow() {
        val choice = ConsentChoice.Disallow
        dispatch(SetNotificationsPreference(MarketingNotificationPreference(choice, choice)))
    }
}

/** What [AccountStore] holds; null until the first action sets a value. */
data class AccountSettings(
    val fcmToken: String? = null,
    val userId: String? = null,
    val notificationsPreference: MarketingNotificationPreference? = null,
)
