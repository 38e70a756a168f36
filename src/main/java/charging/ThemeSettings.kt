package charging

import app.action3.FlowHelper
import app.action3.Producer
import app.dispatch5.CombineFlowsLambda
import app.flow10.CombinedFlowProvider
import app.flow10.CombinedLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The charging state together with the charging profiles, as the vehicle screen's ChargingProfiles tile reads it
 * (VehicleStateLoader's `featureFlags`; DefinitionFactory entry 26 builds it): the latest charging result of
 * [chargingFlow] joined with the latest profiles result of [profilesFlow] by CombineFlowsLambda's kind 1 (a success
 * becomes a ChargingWithProfiles, the profiles attached only at a saved location; loading and errors pass through).
 */
class ThemeSettings(
    val chargingFlow: CombinedFlowProvider,
    val profilesFlow: CombinedLoader,
) : Producer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flow<Any?> = combine(
        FlowHelper.asFlow(chargingFlow),
        FlowHelper.asFlow(profilesFlow),
        CombineFlowsLambda(3, null, 1) as suspend (Any?, Any?) -> Any?,
    )
}
