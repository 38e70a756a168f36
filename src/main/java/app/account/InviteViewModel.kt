package app.account

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.clipboard.ClipboardData
import app.loyalty.UserFallbackUseCase
import kotlinx.coroutines.launch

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

/** The invite screen's copy button (the click router's arm 22): the code to the clipboard, labelled "Invite code". */
fun InviteViewModel.onCopyCode() = repository.dispatchEvent(ClipboardData("Invite code", state.code))

/** The invite screen's share button (the click router's arm 23): the code handed to the sharer, the share sheet. */
fun InviteViewModel.onShareCode() {
    viewModelScope.launch(block = PollCodeContinuation(this, null))
}
