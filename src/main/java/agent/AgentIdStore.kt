/*
 * Keeps the backend-assigned agent id in preferences under one key and reads it back as a
 * SettledResult. As a consent step, execute deletes the stored id and clears the analytics user
 * id. After that, reads report an error until save is called again.
 */
package agent

import agent2.AgentId
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.data2.PreferencesRepository
import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import callbacks.SuspendAction
import consent2.ConsentStep

class AgentIdStore(private val storage: PreferencesRepository) : ConsentStep, SuspendAction {

    override suspend fun execute() {
        storage.removeString(KEY)
        // Queue a task on the analytics measurement client.
        Firebase.analytics.setUserId(null)
    }

    /** Keeps the agent id the backend registered for this installation. */
    suspend fun save(agentId: String) {
        storage.setString(KEY, agentId)
    }

    /**
     * A missing key yields ErrorResult holding the single shared MISSING_AGENT_ID exception.
     */
    suspend fun readAgentId(): SettledResult<AgentId> {
        val agentId = storage.getString(KEY)
        return if (agentId != null) SuccessResult(AgentId(agentId))
        else ErrorResult(MISSING_AGENT_ID)
    }

    companion object {
        private const val KEY = "agent_id"
        private val MISSING_AGENT_ID = Exception("No agent id stored!")
    }

}
