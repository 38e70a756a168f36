package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * BadgeScreenViewModel's first start-up action (the name its constructor gives it): the screen's streams collected
 * side by side, each by its own collector beside it (the filter's events, the loyalty programme consent, the rewards
 * mapper's badges). The prefs' events are the account deletion's (RewardsEventHandler mode 1): they are collected only
 * when the user confirms the deletion (onDeleteAccountConfirm).
 */
class MenuItemTapLambda(val viewModel: BadgeScreenViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { MemberFlowCollector(viewModel).run() }
        scope.launch { LoyaltyProgramCollectLambda(viewModel).invoke() }
        scope.launch { BadgeCollector(viewModel).run() }
    }
}
