/*
 * Runs one view model action chosen by `kind` against `receiver`, so a single no-argument callback
 * type can serve many screens. Each branch first casts `receiver` to the view model type that its
 * kind expects; a mismatched pair throws ClassCastException when invoked. A branch either triggers
 * a held repository or store through FlowHelper, posts a tab or a `RefreshEvent`, replaces the
 * current state with a `copyWith` result, or launches a block through CoroutineLauncher. `kind`
 * values 0 to 28 each have a branch, and every other value falls through to the Loyalty consent
 * store.
 */
package app.ui4

import androidx.lifecycle.d0_2
import app.account.ActionModel
import app.account.AllBadgesLaunchBlock
import app.account.AllBadgesViewModel
import app.account.BadgeCountViewModel
import app.account.BadgeDataLaunchBlock
import app.account.BadgeDataViewModel
import app.account.BadgeFilterLaunchBlock
import app.account.BadgeFilterState
import app.account.BadgeFilterUiState
import app.account.BadgeFilterViewModel
import app.account.BadgeProgressViewModel
import app.account.BadgeSummaryLaunchBlock
import app.account.BadgeSummaryViewModel
import app.account.ChallengesViewModel
import app.account.GradientSpec
import app.account.LoyaltyViewModel
import app.account.PointsViewModel
import app.account.RewardDetailViewModel
import app.account.RewardsOverviewViewModel
import app.action3.FlowHelper
import app.loyalty.RefreshEvent
import app.state5.getState
import app.tasks.CoroutineLauncher
import rewards.TabType

/**
 * `receiver` and `kind` are fixed at construction, so each instance always repeats the same action
 * on the same view model.
 */
class ActionDispatchFunction(
    private val receiver: Any,
    // Selects which view model action this function runs
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Several kinds come in pairs on one view model that differ only in the tab posted or the
        // flag set, such as 6 and 7, 19 and 20, and 21 and 22.
        when (kind) {
            0 -> {
                val vm = receiver as BadgeSummaryViewModel
                CoroutineLauncher.launch(d0_2.l(vm), null, null, BadgeSummaryLaunchBlock(vm, null), 3)
            }
            1 -> FlowHelper.trigger((receiver as AllBadgesViewModel).allBadgesRepository)
            2 -> {
                val vm = receiver as AllBadgesViewModel
                CoroutineLauncher.launch(d0_2.l(vm), null, null, AllBadgesLaunchBlock(vm, null), 3)
            }
            3 -> {
                val vm = receiver as AllBadgesViewModel
                // The new state is built from the current one, which must be a BadgeFilterState or
                // the cast fails.
                vm.setState(BadgeFilterState.copyWith(vm.getState() as BadgeFilterState, false, null, false, false, null, null, 61))
            }
            4 -> FlowHelper.trigger((receiver as BadgeProgressViewModel).progressRepository)
            5 -> FlowHelper.trigger((receiver as BadgeProgressViewModel).progressHolder)
            6 -> {
                val vm = receiver as ChallengesViewModel
                // The tab is posted before the repository is triggered, so the tab value is
                // already set when the trigger runs.
                vm.holderState.post(TabType.Challenges)
                FlowHelper.trigger(vm.repositoryState)
            }
            7 -> {
                val vm = receiver as ChallengesViewModel
                vm.holderState.post(TabType.Rewards)
                FlowHelper.trigger(vm.repositoryState)
            }
            8 -> FlowHelper.trigger((receiver as RewardsOverviewViewModel).rewardsRepository)
            9 -> FlowHelper.trigger((receiver as RewardsOverviewViewModel).consentStore)
            // Unlike kinds 8 and 9, this refreshes both the rewards repository and the consent
            // store in one call, then switches to the Rewards tab and posts a
            // `RefreshEvent(true)`.
            10 -> {
                val vm = receiver as RewardDetailViewModel
                FlowHelper.trigger(vm.rewardsRepository)
                FlowHelper.trigger(vm.consentStore)
                vm.navigator.post(TabType.Rewards)
                vm.analytics.post(RefreshEvent(true))
            }
            11 -> FlowHelper.trigger((receiver as BadgeDataViewModel).dataRepository)
            12 -> FlowHelper.trigger((receiver as BadgeDataViewModel).dataSettings)
            13 -> {
                val vm = receiver as BadgeDataViewModel
                vm.holderData.post(TabType.Rewards)
                vm.dataSession.post(RefreshEvent(true))
            }
            14 -> {
                val vm = receiver as BadgeDataViewModel
                // The state is read twice, once for the partner id and once for the date. The
                // launch runs only when both are non-null, so a missing partner or date makes this
                // action do nothing.
                val servicePartner = (vm.getState() as ActionModel).servicePartner?.id
                val date = (vm.getState() as ActionModel).date
                if (servicePartner != null && date != null) {
                    CoroutineLauncher.launch(d0_2.l(vm), null, null, BadgeDataLaunchBlock(vm, servicePartner, date, null), 3)
                }
            }
            15 -> {
                val vm = receiver as BadgeDataViewModel
                // Kinds 15 and 16 pass identical arguments except the seventh (true here, false in
                // kind 16), so they form an on and off pair for that one field.
                vm.setState(ActionModel.copyWith(vm.getState() as ActionModel, null, false, null, null, null, 0, true, null, null, null, false, null, 4031))
            }
            16 -> {
                val vm = receiver as BadgeDataViewModel
                vm.setState(ActionModel.copyWith(vm.getState() as ActionModel, null, false, null, null, null, 0, false, null, null, null, false, null, 4031))
            }
            // Kinds 17 and 18 run the same trigger on `dataSource`.
            17 -> FlowHelper.trigger((receiver as BadgeDataViewModel).dataSource)
            18 -> FlowHelper.trigger((receiver as BadgeDataViewModel).dataSource)
            19 -> {
                val vm = receiver as PointsViewModel
                vm.holderPoints.post(TabType.Challenges)
                FlowHelper.trigger(vm.repositoryPoints)
            }
            20 -> {
                val vm = receiver as PointsViewModel
                vm.holderPoints.post(TabType.Rewards)
                FlowHelper.trigger(vm.repositoryPoints)
            }
            21 -> {
                val vm = receiver as BadgeCountViewModel
                vm.countRepository.post(TabType.Challenges)
                // Kinds 21 and 22 post to `countRepository` first and then post a
                // `RefreshEvent(true)` to `countSource`.
                vm.countSource.post(RefreshEvent(true))
            }
            22 -> {
                val vm = receiver as BadgeCountViewModel
                vm.countRepository.post(TabType.Rewards)
                vm.countSource.post(RefreshEvent(true))
            }
            23 -> {
                val vm = receiver as BadgeFilterViewModel
                vm.setState(BadgeFilterUiState.copyWith(vm.getState() as BadgeFilterUiState, null, false, false, false, null, 30))
            }
            24 -> {
                val vm = receiver as BadgeFilterViewModel
                CoroutineLauncher.launch(d0_2.l(vm), null, null, BadgeFilterLaunchBlock(vm, null), 3)
            }
            25 -> FlowHelper.trigger((receiver as BadgeFilterViewModel).filterRepository)
            26 -> FlowHelper.trigger((receiver as LoyaltyViewModel).rewardsRepository)
            27 -> {
                val vm = receiver as LoyaltyViewModel
                // Kinds 27 and 28 pass the same arguments and differ only in the final integer.
                vm.setState(GradientSpec.copyWith(vm.getState() as GradientSpec, null, false, false, null, null, false, false, null, 191))
            }
            28 -> {
                val vm = receiver as LoyaltyViewModel
                vm.setState(GradientSpec.copyWith(vm.getState() as GradientSpec, null, false, false, null, null, false, false, null, 254))
            }
            else -> FlowHelper.trigger((receiver as LoyaltyViewModel).consentStore)
        }
    }
}
