package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Identifier of an agent.
 *
 * @param agentId Identifier of the agent.
 */


data class AgentIdDto (

    /* Identifier of the agent. */
    @Json(name = "agentId")
    val agentId: String

)
