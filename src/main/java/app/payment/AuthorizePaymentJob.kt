/*
 * Completes the add-or-replace flow: sends the session id and the selected method's code to
 * paymentStateHandler, then emits an error result on failure or navigates to the returned
 * destination.
 */
package app.payment

import state.emitState
import ui.loadingcontent.PaymentResult
import payment.models.PaymentAddOrReplaceCompleteRequest

internal suspend fun PaymentFormViewModel.authorizePaymentJob(sessionId: String) {
    val selectedOption = selectedOptionFlow.value
    val request = PaymentAddOrReplaceCompleteRequest(
        sessionId,
        selectedOption!!.data.bffCode
    )

    paymentStateHandler(request)
        .onFailure {
            emitState(PaymentResult.fromThrowable(it), uiStateFlow, null)
        }
        .onSuccess {
            goForward(it as PaymentStatusDestination)
        }
}
