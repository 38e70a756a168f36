package app.loyalty

import app.action3.Producer
import app.analytics3.ActionKind
import app.flags3.Navigator

/**
 * An available reward's detail (the reward the lookup picked), opened with the navigator: the rewards coordinator's
 * reload step (reloadRoutine).
 */
class SyncUseCase(val syncRepository: ContentRepository) : Producer<Unit> {
    override fun invoke() = (syncRepository as Navigator).navigate(ActionKind.LoyaltyProgramRewardDetail)
}
