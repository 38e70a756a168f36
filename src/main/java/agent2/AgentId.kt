/*
 * Wraps a single string value so it is typed as an agent identifier.
 */
package agent2

data class AgentId(val value: String)
