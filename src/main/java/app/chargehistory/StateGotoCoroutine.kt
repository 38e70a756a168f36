/*
 * Applies a navigation target to the view model's sessionsState. Only the None target is handled,
 * by resetting goto to None; any other target throws NoWhenBranchMatchedException.
 */
package app.chargehistory

import kotlinx.coroutines.flow.update

private class StateGotoCoroutine(
    val targetState: NavigationTarget,
    val viewModel: WelviViaViewModel,
) {
    fun execute() {
        when {
            targetState == NavigationTarget.None -> {
                viewModel.sessionsState.update { viewModelState ->
                    viewModelState.copy(goto = NavigationTarget.None)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
