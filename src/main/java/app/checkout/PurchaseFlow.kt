package app.checkout

import app.flow3.ErrorResult
import app.flow3.UiEvent
import loyalty.model.LoyaltyProductsOrderRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the purchase result for the selected vehicle and loyalty product,
 * or an error when no vehicle VIN is selected.
 */
fun StateSourceFactory.purchase(params: Params): Flow<UiEvent<*>> = flow {
    val vin = config.flow()
        .firstValue()
        ?.value

    // Without a selected VIN no order is requested; one ErrorResult is emitted and the flow
    // completes.
    if (vin == null) {
        emit(ErrorResult(Exception("Missing selected vehicle VIN")))
        return@flow
    }

    // Consent is passed through as given, even when false.
    token.createLoyaltyOrder(
        productId = params.productCode,
        body = LoyaltyProductsOrderRequest(
            vin = vin,
            provideDataToPrefillForm = params.hasConsent
        )
    )
        .collectInto(this)
}
