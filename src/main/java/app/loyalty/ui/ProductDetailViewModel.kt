package app.loyalty.ui

import app.action3.ListenerInvoker
import app.checkout.SelectedProductFlowFactory
import app.ui10.toErrorState
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.resources.StringResource
import app.state5.BaseViewModel
import app.subscriptions.flow.ConsentCareAction
import app.subscriptions.flow.LegalInformationAction

internal class ProductDetailViewModel(
    val analytics: ListenerInvoker,
    val productRepository: LegalInformationAction,
    val legalInfoProvider: ConsentCareAction,
    resourceProvider: StringResource,
    selectedProductFlowFactory: SelectedProductFlowFactory
) : BaseViewModel<ProductDetailState>(
    initialState = ProductDetailState(null, null, true)
) {

    init {

        // On error the legal info button keeps its initial visible value.
        when (val result = selectedProductFlowFactory()) {
            is SuccessResult -> setState(
                state.copy(
                    productDetail = ProductDetail(
                        title = result.value.name,
                        productCode = result.value.code,
                        description = result.value.description,
                        benefits = result.value.benefits,
                        imageUrl = result.value.productImageUrl,
                        orderActionText = result.value.defaultOrderActionText


                    ),
                    isLegalInfoButtonVisible = result.value.legalInformation.isNotEmpty()
                )
            )
            is ErrorResult -> setState(
                state.copy(error = result.toErrorState(resourceProvider))
            )
        }
    }

    /** Back to the previous screen (as the consent screen goes back). */
    fun onGoBack() {
        analytics.invoke()
    }

    /** The order button: ordering starts at the care and insurance consent. */
    fun onOpenShop() {
        legalInfoProvider.invoke()
    }

    /** Opens the product's care and insurance legal information. */
    fun onOpenLegalInformation() {
        productRepository.invoke()
    }

    /** Closes the error; without a loaded product there is nothing to show, so the screen closes too. */
    fun onDismissError() {
        setState(state.copy(error = null))
        if (state.productDetail == null) onGoBack()
    }
}
