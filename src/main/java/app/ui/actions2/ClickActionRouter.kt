/*
 * Runs one numbered UI action against a bound receiver. invoke picks a branch by actionId and
 * casts the receiver to the type that branch expects. The branch then either writes a new state
 * copy, launches a coroutine in the receiver's viewModelScope, hands a source to
 * FlowHelper.collectFlow, or calls a stored callback. Instances act as zero-argument function
 * values, so each actionId must be paired with a receiver of the matching type; a mismatch throws
 * ClassCastException at the cast. The result is always Unit.
 */
package app.ui.actions2

import agent2.DialogAction
import androidx.lifecycle.viewModelScope
import app.account.BadgeRefreshAction
import app.account.BadgeSummaryViewModel
import app.account.BadgeUiState
import app.account.ChallengeLoadCoroutine
import app.account.ChallengeViewModel
import app.account.ChallengesViewModel2
import app.account.FriendsInviteState
import app.account.InviteViewModel
import app.account.LoadingToggleLambda
import app.account.PollCodeContinuation
import app.action3.FlowHelper
import app.charging.ui2.DepartureState
import app.charging.ui2.ItemsViewModel
import app.clipboard.ClipboardData
import app.compose3.TimedAction
import app.connection.ConnectionFacade
import app.connection.ConnectionSession
import app.dialog.DialogViewModel
import app.dialog.DismissCoroutine
import app.dialog.ErrorHolder
import app.features.ElapsedTracker
import app.loyalty.ChallengeEvent
import app.notifications.settings.NotificationSettingsState
import app.notifications.settings.NotificationSettingsViewModel
import app.notifications.settings.ObserveSettingsJob
import app.notifications.settings.SystemSettingsRedirectJob
import app.state5.getState
import app.ui.viewmodel.ContentViewModel
import app.vehicle9.VehicleLoadCoroutine
import app.vehicle.ui3.VehicleUiState
import app.ui.viewmodel.VehicleViewModel
import app.ui9.TordeLinSupport
import app.ui4.options
import app.ui4.selectedIndex
import app.vehicle.events.Logger2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import tordelin.connection.ConnectionManager
import tariff.confirmation.TariffConfirmationCallbacks
import tariff.confirmation.TariffSubscriptionUpdater
import tariff.confirmation.TariffUpgradeFollowUpSuccessResult

// Bound function reference that runs the receiver action selected by actionId
class ClickActionRouter(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    private val actionId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (() -> Any?) {

    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                val self = receiver as DialogViewModel
                // The launched job is not kept, so nothing here can cancel it; it ends on its own
                // or when viewModelScope is cancelled.
                self.viewModelScope.launch(block = DismissCoroutine(self, null))
            }
            1 -> {
                // Ids 1, 2 and 3 differ only in which DialogAction they report to the same
                // listener.
                val self = receiver as ErrorHolder
                self.listener.onResult(DialogAction.Positive)
            }
            2 -> {
                val self = receiver as ErrorHolder
                self.listener.onResult(DialogAction.Negative)
            }
            3 -> {
                val self = receiver as ErrorHolder
                self.listener.onResult(DialogAction.ErrorUnderstood)
            }
            4 -> {
                val self = receiver as NotificationSettingsViewModel
                FlowHelper.collectFlow(self.preferences)
            }
            5 -> {
                val self = receiver as NotificationSettingsViewModel
                // Hides the missing-system-permission dialog and then clears pendingRequest; the
                // copy leaves every other state field as it was.
                self.setState((self.getState() as NotificationSettingsState).copy(
                    missingSystemPermissionDialog = false
                ))
                self.pendingRequest = null
            }
            6 -> {
                val self = receiver as NotificationSettingsViewModel
                self.viewModelScope.launch(block = SystemSettingsRedirectJob(self, null))
            }
            7 -> {
                val self = receiver as NotificationSettingsViewModel
                self.viewModelScope.launch(block = ObserveSettingsJob(self, null))
            }
            8 -> {
                val self = receiver as NotificationSettingsViewModel
                // hadError is read before the reset. If error was non-null, errorDismissed becomes
                // true; if error was already null, errorDismissed is set to false, so a repeated
                // clear does not report a dismissal.
                val hadError = (self.getState() as NotificationSettingsState).error != null
                self.setState((self.getState() as NotificationSettingsState).copy(
                    error = null,
                    errorDetails = null,
                    errorDismissed = hadError
                ))
            }
            9 -> {
                val self = receiver as ConnectionFacade
                TordeLinSupport.infoLog(Logger2.tag, "RPANavigationManager.onReconnect()")
                // createComponents is destructured by position: the second component becomes the
                // new session and the third the new connection manager, and the first is not used.
                val components = self.createComponents()
                self.session = components.component2() as ConnectionSession
                self.connectionManager = components.component3() as ConnectionManager
                val current = self.connector
                // The old connector's navigation delegate is shut down only after the new session
                // and manager are in place; with no connector, nothing is shut down.
                if (current != null) {
                    self.shutdown(current.navigationDelegate)
                }
            }
            10 -> {
                FlowHelper.collectFlow((receiver as ContentViewModel).state)
            }
            11 -> {
                val self = receiver as VehicleViewModel
                FlowHelper.collectFlow(self.settings)
            }
            12 -> {
                val self = receiver as VehicleViewModel
                val vehicleId = (self.getState() as VehicleUiState).vehicleId
                // The reload is skipped without notice when the state holds no vehicleId.
                if (vehicleId != null) {
                    self.viewModelScope.launch(block = VehicleLoadCoroutine(self, vehicleId, null))
                }
            }
            13 -> {
                (receiver as TariffConfirmationCallbacks).onConfirm.invoke()
            }
            14 -> {
                val self = receiver as TariffSubscriptionUpdater
                val subscription = self.updatedSubscription
                val tariffActivationOption = self.selectedTariffActivationOption
                // Pairs the updated subscription with the chosen activation option, so the
                // callback receives both in one result.
                val tariffUpgradeFollowUpSuccessResult = TariffUpgradeFollowUpSuccessResult(
                    subscription,
                    tariffActivationOption
                )
                self.onResult.invoke(tariffUpgradeFollowUpSuccessResult)
            }
            15 -> {
                val self = receiver as TimedAction
                val lastExecution = self.lastExecution
                val timestamp = self.delay
                // The receiver's delay field serves as the current timestamp, and 300 is in the
                // same units. Example: lastExecution 1000 and delay 1200 give 200, which is below
                // 300, so the block is skipped. lastExecution still moves to 1200, so rapid calls
                // keep pushing the window forward.
                val delay = timestamp - lastExecution
                // Runs the block only when enough time has passed since the last execution
                if (delay >= 300L) {
                    self.block.invoke()
                }
                self.lastExecution = timestamp
            }
            16 -> {
                val self = receiver as ElapsedTracker
                self.reportElapsed()
            }
            17 -> {
                val self = receiver as ItemsViewModel
                // Only sets isExpanded to true; no id in this router sets it back to false.
                self.setState((self.getState() as DepartureState).copy(
                    isExpanded = true
                ))
            }
            18 -> {
                // Ids 18 to 20 each start a separate coroutine. Their jobs are not tracked, so
                // repeated clicks can run several at once.
                val self = receiver as ChallengesViewModel2
                self.viewModelScope.launch(block = LoadingToggleLambda(self, null))
            }
            19 -> {
                val self = receiver as ChallengesViewModel2
                self.viewModelScope.launch(block = ChallengeLoadCoroutine(self, null))
            }
            20 -> {
                val self = receiver as ChallengesViewModel2
                self.viewModelScope.launch(block = BadgeRefreshAction(self, null))
            }
            21 -> {
                val self = receiver as ChallengesViewModel2
                FlowHelper.collectFlow(self.activeChallenges)
            }
            22 -> {
                val self = receiver as InviteViewModel
                val current = (self.getState() as FriendsInviteState).code
                // The invite code is read from state at click time and posted with the fixed label
                // "Invite code".
                self.repository
                    .post(ClipboardData("Invite code", current))
            }
            23 -> {
                val self = receiver as InviteViewModel
                self.viewModelScope.launch(block = PollCodeContinuation(self, null))
            }
            24 -> {
                val self = receiver as ChallengeViewModel
                FlowHelper.collectFlow(self.challengeRepository)
            }
            25 -> {
                val self = receiver as ChallengeViewModel
                val ref = ChallengeEvent(true)
                self.challengeCache.post(ref)
            }
            26 -> {
                val self = receiver as ChallengeViewModel
                // Steps back one option, clamped at zero: index 0 stays 0, and index 3 becomes 2.
                val previous = ((self.getState() as BadgeUiState).selectedIndex - 1).coerceAtLeast(0)
                self.setSelectedIndex(previous)
            }
            27 -> {
                val self = receiver as ChallengeViewModel
                val state = self.getState() as BadgeUiState
                // Steps forward, clamped at the last option: with 4 options, index 3 stays 3 and
                // index 1 becomes 2. With no options the bound is -1, so next is -1.
                val next = (state.selectedIndex + 1).coerceAtMost(state.options.size - 1)
                self.setSelectedIndex(next)
            }
            28 -> {
                val self = receiver as BadgeSummaryViewModel
                FlowHelper.collectFlow(self.summarySource)
            }
            else -> {
                // Id 28 and every unlisted id, negative ones included, collect summarySource, so
                // an unknown id still needs a BadgeSummaryViewModel receiver.
                val self = receiver as BadgeSummaryViewModel
                FlowHelper.collectFlow(self.summarySource)
            }
        }
        return Unit
    }
}
