package agent

import agent2.ConsentRequest
import cz.prinenix.api.bff_consents.v2.ConsentDecisionDto

/**
 * The request is held but never used; the decision sent does not depend on it.
 */
class SetMandatoryConsentSuspend(
    private val repository: ConfigBinding,
    private val request: ConsentRequest,
) {

    // The decision sent for the request is always an acceptance.
    suspend operator fun invoke() =
        repository.binding.loadNext().setMandatoryConsentDecision(
            ConsentDecisionDto(true)
        )
}
