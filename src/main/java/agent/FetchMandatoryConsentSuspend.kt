/*
 * Calls loadNext on the repository binding and asks the result for mandatory consent.
 */
package agent

class FetchMandatoryConsentSuspend(
    private val repository: ConfigBinding,
) {

    suspend operator fun invoke() =
        repository.binding.loadNext().getMandatoryConsent()
}
