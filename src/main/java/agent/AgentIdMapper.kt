/*
 * Wraps the agentId string of an AgentIdDto in the domain AgentId type.
 */
package agent

import agent2.AgentId
import cz.prinenix.api.bff.v1.AgentIdDto

object AgentIdMapper : (AgentIdDto) -> AgentId {

    override fun invoke(dto: AgentIdDto): AgentId {
        return AgentId(dto.agentId)
    }
}
