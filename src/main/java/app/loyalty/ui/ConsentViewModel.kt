/*
 * Builds the consent screen state once, at construction, from the selected product and its legal
 * consent labels, and exposes that product and the consent repository for the collector that sends
 * the choice.
 */
package app.loyalty.ui

import app.action3.ListenerInvoker
import app.checkout.SelectedProductFlowFactory
import app.checkout.SelectedProductProvider
import app.checkout.StateSourceFactory
import app.ui10.toErrorState
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.net.request.UrlRequestInvoker
import app.resources.StringResource
import app.services.launchProcessor
import app.state5.BaseViewModel
import loyalty.model.LoyaltyProduct

internal class ConsentViewModel(
    val analytics: ListenerInvoker,
    val consentRepository: StateSourceFactory,
    private val productRepository: UrlRequestInvoker,
    val resourceProvider: StringResource,
    selectedProductFlowFactory: SelectedProductFlowFactory,
    legalConsentProvider: SelectedProductProvider
) : BaseViewModel<ConsentState>(
    initialState = ConsentState(null, "", null, null, true, false)
) {

    /**
     * Set only when the product result succeeds; reading it after an ErrorResult throws, because a
     * lateinit property has no fallback value.
     */
    lateinit var selectedLoyaltyProduct: LoyaltyProduct
        private set

    init {
        // On an ErrorResult only the error changes, so consentText stays empty and hasConsent
        // stays true from the initial state.
        when (val result = selectedProductFlowFactory()) {
            is SuccessResult -> {
                selectedLoyaltyProduct = result.value
                // May be null, which leaves acceptText and declineText null.
                val legalConsent = legalConsentProvider()
                // Only the exact lowercase "<br>" is replaced, so "A<br>B" becomes "A\nB".
                setState(
                    state.copy(
                        // The consent text comes with HTML line breaks.
                        consentText = selectedLoyaltyProduct.legalConsent.replace("<br>", "\n"),
                        acceptText = legalConsent?.acceptText,
                        declineText = legalConsent?.declineText
                    )
                )
            }
            is ErrorResult -> setState(
                state.copy(
                    error = result.toErrorState(resourceProvider)
                )
            )
        }
    }
    /** Back to the previous screen. */
    fun onGoBack() {
        // Hands the back action entirely to the injected invoker and leaves state unchanged.
        analytics.invoke()
    }

    /** Opens the shop's page that completes the order sent with the consent choice (its [url]). */
    suspend fun openOrder(url: String) = productRepository.launchProcessor(url)
}
