/*
 * Holds the notification settings screen state and turns user toggles into setting updates.
 * onSettingToggled finds the category and computes its new value; if it is being enabled without
 * notification permission, it shows the missing-permission dialog and stores the setting id
 * instead of updating. onSystemSettingsRedirected hides that dialog and marks the redirect, and
 * onReturnedFromSystemSettings later re-runs the toggle for the stored id. updateSetting clears
 * the redirect flag and the stored id, sends the flipped push value through the update use case,
 * and records marketing consent. Each state change is a setState with a copy of the current state.
 */
package app.notifications.settings

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import androidx.lifecycle.viewModelScope
import app.deeplink.ClearHandler as AnalyticsLogger
import consent3.ConsentTracker
import app.events3.NotificationSettingsTarget
import logger.Logger
import utils.logEvent
import app.ui.launch.LaunchSequenceProvider as ObserverFlowProvider
import app.notification2.ScheduleUseCase as SettingRepository
import app.notification2.FlowBuilder as UpdateNotificationSettingsUseCase
import app.notification3.ConsentChoice
import app.notification3.MarketingNotificationPreference
import app.notification3.NotificationSetting
import app.notification3.NotificationSettingId
import app.permissions.PermissionChecker
import app.permission.PermissionRequester
import app.permissions.AudioPermission as PermissionType
import app.notification2.NotificationPermissionSync as Preferences
import app.action3.observeChanges
import app.state5.BaseViewModel
import app.certificate.update.AnalyticsTracker
import kotlinx.coroutines.launch
import app.flow3.Loading

/**
 * The initial state has an empty category list, so a toggle that arrives before any categories are
 * set fails in onSettingToggled's first lookup.
 */
class NotificationSettingsViewModel(
    private val logger: Logger,
    private val flowProvider: ObserverFlowProvider,
    private val settingRepository: SettingRepository,
    private val updateUseCase: UpdateNotificationSettingsUseCase,
    private val consentTracker: ConsentTracker,
    private val analyticsLogger: AnalyticsLogger,
    val preferences: Preferences,
    private val permissionChecker: PermissionChecker,
    val permissionRequester: PermissionRequester,
    private val tracker: AnalyticsTracker
) : BaseViewModel<NotificationSettingsState>(
    initialState = NotificationSettingsState(
        isLoading = false,
        error = null,
        updateError = null,
        dataUnavailable = false,
        notificationCategories = emptyList(),
        missingSystemPermissionDialog = false,
        redirectedToSystemSetting = false
    )
) {
    /**
     * Set only when an enable is blocked by missing permission; updateSetting clears it, and
     * onReturnedFromSystemSettings reads it.
     */
    private var pendingSettingId: NotificationSettingId? = null

    /** The settings' source (their flow), as the load lambda reads it. */
    val notificationSettingsSource: ObserverFlowProvider get() = flowProvider

    /** The toggle waiting for the system permission, as the screen's actions clear it. */
    var pendingRequest: NotificationSettingId?
        get() = pendingSettingId
        set(value) { pendingSettingId = value }

    /** A setting update's results: loading while it runs. */
    private fun newData(event: Any?) {
        // A Loading event sets isLoading to true; any other event, null included, sets it to
        // false.
        setState(state.copy(isLoading = event is Loading))
    }

    init {
        execute {
            setState(state.copy(isLoading = true))
        }
    }

    private suspend fun updateSetting(setting: NotificationSetting) {
        setState(state.copy(redirectedToSystemSetting = false))
        pendingSettingId = null
        // The new value is the inverse of the stored push flag, so a stored false is sent as true.
        val enablePushNotifications = !setting.pushNotification
        // collect suspends until the update flow ends, so consent is recorded only afterwards, and
        // not at all if the flow throws.
        updateUseCase(setting.copy(pushNotification = enablePushNotifications))
            .collect(::newData)

        if (setting.settingId != NotificationSettingId.Marketing) return

        val pushChoice = when (enablePushNotifications) {
            true -> ConsentChoice.Allow
            false -> ConsentChoice.Disallow
        }

        // The push choice follows the new value, while the second choice is always Allow.
        consentTracker.setNotificationsPreference(
            MarketingNotificationPreference(pushChoice, ConsentChoice.Allow)
        )
    }

    fun onSystemSettingsRedirected() {
        viewModelScope.launch {
            // One copy hides the dialog and marks the redirect together.
            setState(state.copy(missingSystemPermissionDialog = false, redirectedToSystemSetting = true))
            analyticsLogger.handle(null)
        }
    }

    fun collectSettingChanges() {
        viewModelScope.launch {
            // collect with no action only keeps the observation running until the flow ends or the
            // scope is cancelled.
            observeChanges(flowProvider).collect()
        }
    }

    // Retries the pending toggle once the user is back from the system settings.
    fun onReturnedFromSystemSettings() {
        viewModelScope.launch {
            val settingId = pendingSettingId ?: return@launch
            val setting = settingRepository.getSetting(settingId)
            // A missing setting, or one already switched on, is dropped without clearing the
            // pending id.
            if (setting != null && !setting.pushNotification) {
                // This repeats the full toggle path, so if permission is still denied the dialog
                // returns and the id stays pending.
                onSettingToggled(settingId)
            }
        }
    }

    fun onSettingToggled(settingId: NotificationSettingId) {
        viewModelScope.launch {
            // first throws NoSuchElementException when no category has this id, for example while
            // the list is still empty.
            val category = state.notificationCategories.first { category -> category.settingId == settingId }
            // Disabling gives false here and skips the permission check below.
            val enabled = !category.enabled
            // Only some of the settings are recorded, selected by their position in NotificationSettingId.
            when (category.settingId.ordinal) {
                0, 1, 2, 3, 8 -> logEvent(category) { category to enabled }
            }
            if (enabled) {
                val permissionResult = permissionChecker.check(PermissionType.Notification)
                // With permission denied, no update is made; the id waits for the return from
                // system settings.
                if (!permissionResult.granted) {
                    setState(state.copy(missingSystemPermissionDialog = true))
                    pendingSettingId = settingId
                    return@launch
                }
            }
            // A null lookup updates nothing, and updateSetting flips the repository's push flag,
            // not category.enabled.
            settingRepository.getSetting(settingId)?.let { updateSetting(it) }
        }
    }

    companion object {
        /** The static form its Java continuation (ResumeContinuation) resumes. */
        @JvmStatic
        suspend fun updateConsent(viewModel: NotificationSettingsViewModel, setting: NotificationSetting) = viewModel.updateSetting(setting)
    }
}
