package app.account

import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui.format.toChallengeItems
import rewards.Challenges

/**
 * The challenges tab's load, as ChallengesViewModel2 starts it: each result of the challenges' observer
 * ([ChallengesViewModel2.challenges]) into the state: loading; the challenges by section (in progress, accomplished,
 * the others to be completed, as the screen's preview sorts them) with the points and the daily check-in; or no data.
 */
class ChallengesCollectLambda(private val viewModel: ChallengesViewModel2) {

    suspend fun run() {
        FlowHelper.requireValue(viewModel.challenges).collect { result ->
            when (result) {
                is Loading -> viewModel.updateState { copy(isLoading = true) }
                is ErrorResult -> viewModel.updateState { copy(isLoading = false, isDataUnavailable = true) }
                is SuccessResult<*> -> {
                    val challenges = result.value as Challenges
                    val items = toChallengeItems(challenges.challenges)
                    viewModel.updateState {
                        copy(
                            accountPointBalance = challenges.accountPointBalance,
                            isLoading = false,
                            isDataUnavailable = false,
                            inProgressChallenges = items.filter { it.isInProgress },
                            toBeCompletedChallenges = items.filter { !it.isInProgress && !it.isAccomplished },
                            accomplishedChallenges = items.filter { it.isAccomplished },
                            dailyCheckInCollected = challenges.dailyCheckInCollected,
                        )
                    }
                }
            }
        }
    }
}
