/*
 * Resolves the agent ID by reading it from the local store first and, only when that read gives an
 * ErrorResult, registering a new one with the backend. The stored or freshly registered result is
 * returned either way, and a success also becomes the Firebase Analytics user ID.
 */
package consent2

import agent.AgentIdMapper
import agent.AgentIdStore
import cz.prinenix.api.bff.v1.AgentIdDto
import kotlinx.coroutines.flow.first
import agent.ConfigEntry
import agent.RegisterAgentIdSuspend
import agent2.AgentId
import app.action3.SuspendHandler
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SettledResult
import app.flow3.SuccessResult

/**
 * Action responsible for resolving or registering the user's unique agent ID
 * with the backend if it does not currently exist locally.
 */
class AgentIdResolver(
    private val agentIdStore: AgentIdStore,
    private val agentRepository: ConfigEntry
) : SuspendHandler<Unit, Result<*>?> {

    override suspend fun handle(input: Unit): Result<*> {
        val result = resolveAgentId()
        return result
    }

    private suspend fun resolveAgentId(): Result<*> {
        val stored: SettledResult<*> = agentIdStore.readAgentId()

        // A stored ID is returned as it is, without contacting the backend.
        val result: Result<*> = when (stored) {
            is SuccessResult<*> -> stored
            is ErrorResult -> {
                // RegisterAgentIdSuspend makes the call, the lambda maps the returned AgentIdDto
                // into an AgentId, and first() takes the first value the flow emits.
                val registered: Result<*> = agentRepository.agentApiCaller.callMapped(
                    RegisterAgentIdSuspend(agentRepository)::invoke,
                    { AgentIdMapper(it as AgentIdDto) },
                    null
                ).first()

                if (registered is SuccessResult<*>) {
                    val agentId = (registered.value as AgentId).value
                    // Nothing is saved on failure, so the next call reads the store again and
                    // registers again if the read still fails.
                    agentIdStore.save(agentId)
                }
                registered
            }
        }

        // The resolved ID is also used as the analytics user ID
        if (result is SuccessResult<*>) {
            Firebase.analytics.setUserId((result.value as AgentId).value)
        }

        return result
    }
}
