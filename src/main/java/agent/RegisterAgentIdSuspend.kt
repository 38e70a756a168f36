/*
 * Calls loadNext on the repository binding and registers an agent id through the result.
 */
package agent

class RegisterAgentIdSuspend(
    private val repository: ConfigEntry,
) {

    suspend operator fun invoke() =
        repository.binding.loadNext().registerAgentId()
}
