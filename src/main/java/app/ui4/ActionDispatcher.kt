/*
 * Runs one UI action on a bound view model, choosing it by the integer id given at construction.
 * It extends FunctionReference, so receiver, owner, name and signature describe the reference, but
 * invoke switches only on id. Ids 0 to 28 each pick a branch, and any other id launches confirm on
 * a BadgeScreenViewModel. Each branch casts receiver to the view model type it expects. It then
 * fires a member, launches a suspend call, logs or tracks an event, or writes back a changed copy
 * of the state.
 */
package app.ui4

import androidx.lifecycle.viewModelScope
import app.account.BadgeCategoryViewModel
import app.account.BadgeDetailViewModel
import app.account.BadgeGroupViewModel
import app.account.BadgeListViewModel
import app.account.BadgeOverviewViewModel
import app.account.BadgeScreenViewModel
import app.account.GradientSpec
import app.account.LoyaltyProgramState
import app.account.LoyaltyViewModel
import app.account.ProfileViewModel
import app.account.ReferralState
import app.account.ReferralViewModel
import app.account.RewardsState
import app.account.TabItems
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.events.fire
import app.loyalty.PlayerViewModel
import app.loyalty.ScreenEvent
import app.state5.getState
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.launch

/** Bound function reference whose target is selected by [id]. */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val id: Int,
) : () -> Unit, FunctionReference(arity, receiver, owner, name, signature, flags) {

    /**
     * Takes no arguments and returns nothing. The constructor receiver must match the type cast in
     * the branch for id, or the cast throws ClassCastException.
     */
    override fun invoke() {
        when (id) {
            0 -> { val r = receiver as LoyaltyViewModel; r.closeEvent.fire() }
            // Suspend calls run in viewModelScope, so invoke returns at once. The launched work is
            // cancelled when the view model is cleared.
            1 -> { val r = receiver as LoyaltyViewModel; r.viewModelScope.launch { r.refresh() } }
            2 -> { val r = receiver as LoyaltyViewModel; r.viewModelScope.launch { r.submit() } }
            3 -> { val r = receiver as LoyaltyViewModel; r.viewModelScope.launch { r.confirm() } }
            // State updates read the current state, cast it to the expected state class and write
            // back a copy with only the named field changed. The cast throws if the view model
            // holds a different state type.
            4 -> { val r = receiver as LoyaltyViewModel; r.setState((r.getState() as GradientSpec).copy(isInfoVisible = true)) }
            5 -> { val r = receiver as LoyaltyViewModel; r.setState((r.getState() as GradientSpec).copy(isExpanded = false)) }
            6 -> { val r = receiver as ReferralViewModel; r.repository.fire() }
            7 -> { val r = receiver as ReferralViewModel; r.viewModelScope.launch { r.refresh() } }
            8 -> { val r = receiver as ProfileViewModel; r.profileRepository.fire() }
            9 -> { val r = receiver as ProfileViewModel; r.viewModelScope.launch { r.refresh() } }
            10 -> { val r = receiver as ProfileViewModel; r.setState((r.getState() as ReferralState).copy(message = null)) }
            11 -> { val r = receiver as BadgeDetailViewModel; r.badgeRepository.fire() }
            12 -> { val r = receiver as BadgeDetailViewModel; r.badgeMapper.fire() }
            13 -> { val r = receiver as BadgeCategoryViewModel; r.categoryRepository.fire() }
            14 -> { val r = receiver as BadgeCategoryViewModel; r.setState((r.getState() as LoyaltyProgramState).copy(message = null)) }
            15 -> { val r = receiver as BadgeListViewModel; r.listSource.fire() }
            16 -> {
                val r = receiver as BadgeOverviewViewModel
                // While isLoading is true, this action does nothing at all.
                if (!(r.getState() as TabItems).isLoading) {
                    // The checks run in order, so completion wins over acceptance: isCompleted
                    // true with isAccepted false still fires nextEvent. With isCompleted not true,
                    // isAccepted false logs a PlayerViewModel with isProgress false, and a null
                    // isAccepted reaches fallbackEvent.
                    when {
                        (r.getState() as TabItems).isCompleted == true -> r.nextEvent.fire()
                        (r.getState() as TabItems).isAccepted == true -> r.nextEvent.fire()
                        (r.getState() as TabItems).isAccepted == false -> r.eventLogger.log(PlayerViewModel(isProgress = false))
                        else -> r.fallbackEvent.fire()
                    }
                }
            }
            17 -> {
                val r = receiver as BadgeGroupViewModel
                // Only a tracking event is sent here. No state is read or changed.
                r.analytics.tracker.track(ForwardEvent(
                    screen = ActionKind.LoyaltyProgramCongratulations,
                    isTopLevel = true,
                    actionType = ActionKind.Settings,
                ))
            }
            18 -> { val r = receiver as BadgeGroupViewModel; r.groupRepository.fire() }
            19 -> { val r = receiver as BadgeScreenViewModel; r.setState((r.getState() as RewardsState).copy(isSheetVisible = true)) }
            20 -> { val r = receiver as BadgeScreenViewModel; r.viewModelScope.launch { r.refresh() } }
            // Closing the sheet also clears isSheetExpanded. A later open through id 19 sets only
            // isSheetVisible, so the sheet then starts with isSheetExpanded false.
            21 -> { val r = receiver as BadgeScreenViewModel; r.setState((r.getState() as RewardsState).copy(isSheetVisible = false, isSheetExpanded = false)) }
            22 -> { val r = receiver as BadgeScreenViewModel; r.screenConfig.fire() }
            23 -> { val r = receiver as BadgeScreenViewModel; r.setState((r.getState() as RewardsState).copy(pendingDialog = null)) }
            24 -> { val r = receiver as BadgeScreenViewModel; r.screenStorage.fire() }
            25 -> {
                val r = receiver as BadgeScreenViewModel
                val event = ScreenEvent(false)
                r.screenLogger.log(event)
            }
            26 -> { val r = receiver as BadgeScreenViewModel; r.viewModelScope.launch { r.submit() } }
            27 -> { val r = receiver as BadgeScreenViewModel; r.screenSource.fire() }
            // After id 28, every other id, negative ones included, falls to the else branch. That
            // branch launches confirm on a BadgeScreenViewModel receiver.
            28 -> { val r = receiver as BadgeScreenViewModel; r.screenFilter.fire() }
            else -> { val r = receiver as BadgeScreenViewModel; r.viewModelScope.launch { r.confirm() } }
        }
    }
}
