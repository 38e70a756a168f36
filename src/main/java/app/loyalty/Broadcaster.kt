package app.loyalty

import app.action3.Producer
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.flags3.Navigator

/**
 * The reward claim's success (DispatchingCollector kind 13): its congratulations opened over the programme, the claim's
 * screens popped (the app's Navigator is the loyalty request status).
 */
class Broadcaster(val status: OperationRequestStatus) : Producer<Unit> {
    override fun invoke() = (status as Navigator).navigate(
        ForwardEvent(ActionKind.LoyaltyProgramClaimRewardCongratulations, true, ActionKind.LoyaltyProgram))
}
