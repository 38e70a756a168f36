package app.licenses

import app.account2.AccountHolder
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow

// What the consent and licence view models of app.consent2 hold: the sources they collect (a
// fetch is a `() -> Flow`, which FlowHelper.asFlow invokes), the update flows they send the
// user's decision through, and the overview's rows, each opening its screen.

/** The ePrivacy consent settings' fetch (SettingsViewModel.profileSource). */
interface ProfileSource : () -> Flow<UiEvent<*>>

/** The ePrivacy consent settings' update (SettingsViewModel.notificationSource). */
interface NotificationSource {
    fun flow(isConsented: Boolean): Flow<UiEvent<*>>
}

/** The location access screen's fetch (SessionViewModel.sessionSource). */
interface SessionSource : () -> Flow<UiEvent<*>>

/** The location access screen's update context (SessionViewModel.vehicleSource). */
interface VehicleSource {
    val repository: Battery
}

/** The marketing consent's fetch (LinkAccountViewModel.linkRepository). */
interface LinkRepository : () -> Flow<UiEvent<*>>

/** The marketing consent's update context (LinkAccountViewModel.accountSource). */
interface AccountSource {
    val context: LicenseStore
}

/** The third-party offers consent's fetch (PurchaseViewModel.billing). */
interface BillingGateway : () -> Flow<UiEvent<*>>

/** The third-party offers consent's update context (PurchaseViewModel.productSource). */
interface ProductSource {
    val context: SettingsViewModel
}

/** The terms of use's links (ReminderViewModel.reminderRepository). */
interface ReminderRepository : () -> Flow<UiEvent<*>>

/** The open-source licence list (SearchViewModel.searchRepository). */
interface SearchRepository {
    val source: app.bookinglist.BookingListMapper
}

/** The open-source licence chosen in the list (PermissionViewModel.permissionSource). */
interface PermissionSource : () -> Flow<Any?>

/** The consent overview's rows (ConsentViewModel), each opening its screen. */
interface ConsentSource : () -> Unit
interface EventSource : () -> Unit
interface SyncSource : () -> Unit
interface AnalyticsSource : () -> Unit
interface PolicySource : () -> Unit
interface PartnerSource : () -> Unit
interface RegionSource : () -> Unit

/** What the ePrivacy loaders read: the account (for the car's VIN) and the ePrivacy context. */
interface LicenseOwner {
    val accountFetcher: AccountHolder
    val apiRepository: LicenseProvider
}
