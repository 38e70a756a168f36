package app.payment

import app.subscription.PaymentOption
import payment.models.PaymentAddOrReplaceCompleteResponse
import payment.models.StoredPaymentOption

/**
 * The payment option the subscription flows keep (app.subscription.PaymentOption, what their confirmation shows)
 * for the option the payment chooser stored: the provider's code as its type, the provider's name, and as its two
 * lines the provider's name and the option's reference (with the card's expiry, month/year, when it has one).
 * Assumption: no file shows the subscription backend's own wording of a stored option.
 */
fun StoredPaymentOption.toPaymentOption(): PaymentOption = PaymentOption(
    type = providerCode,
    providerName = providerName,
    details = PaymentOption.Details(
        title = providerName,
        subtitle = expiration?.let { "$reference  %02d/%02d".format(it.month, it.year % 100) } ?: reference,
    ),
)

/** The chooser's result (PaymentFormViewModel's goForward: the completed add-or-replace) as the flows' option. */
fun PaymentAddOrReplaceCompleteResponse.toPaymentOption(): PaymentOption = paymentOption.toPaymentOption()

/**
 * The step between the payment chooser and a tariff flow's "payment chosen" step (TariffClickAction kinds 4 and 9,
 * which store a PaymentOption): the chooser reports the completed add-or-replace, [onChosen] gets its option.
 */
class PaymentOptionResult(private val onChosen: (Any?) -> Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        onChosen(
            when (result) {
                is PaymentAddOrReplaceCompleteResponse -> result.toPaymentOption()
                is StoredPaymentOption -> result.toPaymentOption()
                else -> result
            }
        )
    }
}
