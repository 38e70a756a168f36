package agent

import agent2.AgentId
import analytics.AnalyticsProvider
import app.data2.PreferencesRepository
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import callbacks.SuspendAction
import com.google.android.gms.internal.measurement.l0
import com.google.android.gms.internal.measurement.s0_2
import consent2.ConsentStep

/**
 * Stores the agent id in preferences; executing this step erases the stored id.
 */
class AgentIdStore(private val storage: PreferencesRepository) : ConsentStep, SuspendAction {

    override suspend fun execute() {
        // After removal, readAgentId returns an error until a new id is stored.
        storage.removeString(KEY)
        // Queue a task on the analytics measurement client.
        val measurement: l0 = AnalyticsProvider.getInstance().measurement
        measurement.e(s0_2(measurement, null, 0))
    }

    suspend fun readAgentId(): Result<AgentId> {
        val agentId = storage.getString(KEY)
        // A missing id yields an error result rather than null, so callers must handle both
        // outcomes.
        return if (agentId != null) SuccessResult(AgentId(agentId))
        else ErrorResult(MISSING_AGENT_ID)
    }

    companion object {
        private const val KEY = "agent_id"
        /**
         * One shared exception instance is returned for every missing-id read.
         */
        private val MISSING_AGENT_ID = Exception("No agent id stored!")
    }

}
