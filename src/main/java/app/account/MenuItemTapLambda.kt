package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * BadgeScreenViewModel's first start-up action (the name its constructor gives it): the member's profile collected
 * (BadgeCollector). The view model's other streams are collected on the user's action only, each handled by
 * RewardsEventHandler: the daily check-in when its reward is claimed (onCollectDailyReward, mode 0; collected at the
 * start it checked the member in on every opening), the loyalty consent when the terms of use open (onOpenTermsOfUse,
 * mode 2: its sheet shows once the consent is loaded, so at the start it covered the programme), the account deletion
 * when the user confirms it (onDeleteAccountConfirm, mode 1).
 */
class MenuItemTapLambda(val viewModel: BadgeScreenViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { BadgeCollector(viewModel).run() }
    }
}
