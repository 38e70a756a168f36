/*
 * Fetches the mandatory consent and reports whether the user still has to accept it. The result is
 * true only when the fetch succeeds with a non-null MandatoryConsent whose consented flag is
 * false.
 */
package consent2

import agent.ConfigBinding
import agent.FetchMandatoryConsentSuspend
import agent2.MandatoryConsent
import app.action3.SuspendHandler
import app.di.modules3.ModuleDefinition
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.first

/**
 * Action responsible for checking whether the user still has to accept the mandatory legal documents.
 */
class LegalAcceptanceChecker(
    private val legalRepository: ConfigBinding
) : SuspendHandler<Unit, Boolean> {

    override suspend fun handle(input: Unit): Boolean {
        return isLegalAccepted()
    }

    private suspend fun isLegalAccepted(): Boolean {
        val action = FetchMandatoryConsentSuspend(legalRepository)
        // first() takes the first value the mapped call emits, which may be a non-success result.
        val result = legalRepository.apiCaller.callMapped(action::invoke, ModuleDefinition(7), null).first()

        val success = result as? SuccessResult<*>
        val consent = success?.value as MandatoryConsent?

        if (success != null) {
            if (consent != null) {
                return !consent.consented
            }
        }
        // A failed fetch or a missing consent value gives false, the same answer as for a user who
        // has already consented.
        return false
    }


}
