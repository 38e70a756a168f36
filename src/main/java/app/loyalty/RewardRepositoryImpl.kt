/*
 * Builds a CombinedFlow2 from the user state action's flow, the dispatchers' flow and a
 * StateMachineLambda, and passes it with a VehicleCommandLambda holding this repository and the
 * input string to combineWith.
 */
package app.loyalty

import app.action3.Producer
import app.action3.toFlow
import app.booking.VehicleCommandLambda
import app.collect.CombinedFlow2
import kotlinx.coroutines.flow.Flow
import app.collect.combineWith
import app.coroutine.StateMachineLambda
import app.modules4.CoroutineDispatchers
import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import app.loyalty.DownloadRepository as DragMath
import app.loyalty.Preferences as ToStringHelper

/**
 * pickupSource and labelSource are not read by buildFlow; RewardPrefetchFlow collects them through
 * this class.
 */
class RewardRepositoryImpl(
    val repository: SessionConfig,
    val rewardSource: GetUserStateAction,
    val userSource: CoroutineDispatchers,
    val pickupSource: DragMath ,
    val labelSource: ToStringHelper,
) : Producer<Any> {
    override operator fun invoke(): Any = buildFlow(Unit as String)

    fun buildFlow(input: String): Flow<Any?> {
        val stateFlow = toFlow(rewardSource)
        val userFlow = toFlow(userSource)
        val actionFlow = StateMachineLambda(3)
        return combineWith(CombinedFlow2(stateFlow, userFlow, actionFlow, 0),
            VehicleCommandLambda(null, this, input, 13))
    }
}
