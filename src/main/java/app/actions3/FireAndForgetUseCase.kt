/*
 * Reads the FireAndForget feature flag, asks the climate provider for a flow with that flag as its
 * argument, and returns that flow wrapped in a FlowRelay inside a Flow2.
 */
package app.actions3

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.Flow
import app.collect.Flow2
import app.features.FeatureFlagProvider
import app.featureflags.model.FeatureFlag

class FireAndForgetUseCase(
    val dispatcher: FeatureFlagProvider,
    private val request: ClimateFlowProvider
) : SuspendHandler<Unit, Flow<Any?>> {
    /**
     * The Unit input carries nothing, so handling only delegates to execute.
     */
    override suspend fun handle(input: Unit): Flow<Any?> = execute()

    suspend fun execute(): Flow<Any?> {
        val mode = FeatureFlag.FireAndForget
        val success = dispatcher.isEnabled(mode)
        val flow = request.loadClimateFlow(success)
        return Flow2(FlowRelay(flow), 3)
    }
}
