/*
 * Starts adding or replacing a payment method. It builds an init request from the selected method
 * and the optional contact context, then sends it to paymentOptionsHandler. On success, the
 * response's brinoviaSettings become a PaymentForm2 for the form and the UI switches to loaded
 * content. On failure, an error result is emitted into uiStateFlow instead.
 */
package app.payment

import payment.models.BillingAddress
import state.emitState
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PaymentResult
import payment.models.PaymentAddOrReplaceInitRequest
import payment.models.PaymentAddOrReplaceInitResponse

internal suspend fun PaymentFormViewModel.submitPaymentJob() {
    val selectedOption = selectedOptionFlow.value
    // A selected option is required, because !! throws if selectedOptionFlow holds null.
    val method = selectedOption!!.data
    val ctx = context
    // Without a context the request carries no billing address and no phone.
    val address = if (ctx != null) {
        BillingAddress(
            ctx.firstName,
            ctx.lastName,
            ctx.company,
            ctx.street,
            ctx.postalCode,
            ctx.city,
            ctx.country.isoCode,
            ctx.email
        )
    } else {
        null
    }
    val phone = ctx?.phone
    // A blank phone such as "  " is sent as null, not as an empty string.
    val request = PaymentAddOrReplaceInitRequest(
        method.bffCode,
        address,
        if (phone.isNullOrBlank()) null else phone
    )

    paymentOptionsHandler(request)
        .onFailure {
            emitState(PaymentResult.fromThrowable(it), uiStateFlow, null)
        }
        .onSuccess {
            // PayPal maps to PaymentOption.PayPal, the flag false and the placeholder "PayPal".
            // Every other method maps to CreditCard, true and "Payon".
            val paymentType =
                if (method == PaymentMethod.PayPal) {
                    PaymentOption.PayPal
                } else {
                    PaymentOption.CreditCard
                }
            val isPayonMethod =
                method != PaymentMethod.PayPal
            val loadingPlaceHolder: String =
                if (method == PaymentMethod.PayPal) {
                    "PayPal"
                } else {
                    "Payon"
                }
            val state = PaymentForm2(
                paymentType,
                isPayonMethod,
                false,
                false,
                (it as PaymentAddOrReplaceInitResponse).brinoviaSettings.brands,
                it.brinoviaSettings.authorizationToken,
                it.brinoviaSettings.apiUrl,
                it.brinoviaSettings.mode.ordinal,
                loadingPlaceHolder
            )
            // The form state is written before the UI state, so code reacting to the content state
            // already finds the new form.
            formStateFlow.value = state
            uiStateFlow.value = LoadingContentState(Unit)
        }
}
