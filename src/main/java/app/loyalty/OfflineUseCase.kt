package app.loyalty

import app.action3.Producer
import app.analytics3.ActionKind
import app.flags3.Navigator

/**
 * The claim of the reward the lookup picked (the reward detail's claim, the rewards coordinator's navigation step):
 * its confirmation opened with the navigator.
 */
class OfflineUseCase(val offlineRepository: ContentRepository) : Producer<Unit> {
    override fun invoke() = (offlineRepository as Navigator).navigate(ActionKind.LoyaltyProgramClaimRewardConfirmation)
}
