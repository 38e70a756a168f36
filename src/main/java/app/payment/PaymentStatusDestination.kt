package app.payment

import payment.models.PaymentAddOrReplaceCompleteResponse

/**
 * The payment status screen opens with the answer of a completed add-or-replace request.
 */
typealias PaymentStatusDestination = PaymentAddOrReplaceCompleteResponse
