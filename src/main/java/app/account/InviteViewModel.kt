package app.account

import app.action3.FlowHelper
import app.loyalty.UserFallbackUseCase

/**
 * Takes only the first emitted value; if none arrives, state is left unchanged and the result is
 * null.
 */
suspend fun InviteViewModel.loadState(flow: UserFallbackUseCase) = (FlowHelper.awaitFirst(flow) as rewards.MemberReferral?)?.let { friendsInfo ->
    setState(
        FriendsInviteState(
            name = friendsInfo.name,
            description = friendsInfo.description,
            detailedDescription = friendsInfo.detailedDescription,
            code = friendsInfo.referralCode,
            friendsInviteProgress = FriendsInviteProgress(
                friendsInfo.totalActivities,
                friendsInfo.completedActivities
            )
        )

    )
}

/**
 * Passes whatever code is currently in state, which may still be empty before loading completes.
 */
suspend fun InviteViewModel.pollCode() = state.code.let { code ->
    settings.handleCode(code)
}
