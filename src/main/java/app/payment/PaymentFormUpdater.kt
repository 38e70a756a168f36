/*
 * Drives a PaymentForm view from PaymentForm2 state as a function object used as an AndroidView
 * factory or update. In mode 0 the argument must be a Context, and in any other mode it must be
 * the PaymentForm returned earlier, or the cast throws.
 */
package app.payment

import app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brinovia.kontocloud.uicomponents.widget.PaymentForm

// Mode 0 creates the payment form view, any other mode applies pending actions to it.
class PaymentFormUpdater(
    private val state: PaymentForm2,
    private val onSubmit: (PaymentOutcome) -> Unit,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(view: Any?): Any {
        when (mode) {
            0 -> {
                val context = view as Context
                val paymentFormValue = PaymentFormCallback(onSubmit)
                val provider = state.paymentProvider
                // Inflated without a parent, so the form's layout params are set explicitly below.
                val paymentFormHolder = LayoutInflater.from(context).inflate(2131558633, null)
                val paymentForm = paymentFormHolder.findViewById<PaymentForm>(R.id.paymentForm)
                // -1 is MATCH_PARENT, so the form fills its host in both directions.
                paymentForm.layoutParams = FrameLayout.LayoutParams(-1, -1)
                paymentForm.options.paymentProvider = provider
                paymentForm.options.mode = 0
                paymentForm.onSubmitCallback = paymentFormValue
                paymentForm.options.apiUrl = state.apiUrl
                paymentForm.options.paymentProviderMode = state.paymentProviderMode
                paymentForm.render(state.paymentOptionCode.toTypedArray(), state.authorizationToken)
                return paymentForm
            }

            else -> {
                val paymentForm = view as PaymentForm
                val req = state
                val trigger1 = req.executeSubmit
                if (trigger1) {
                    paymentForm.submit()
                }
                val trigger2 = req.executeHideForm
                if (trigger2) {
                    paymentForm.setElementVisible(PaymentForm.FormElement.all, false)
                }
                // Reports idle after either action; while a flag stays set in state, every later
                // update repeats that submit or hide.
                if (trigger1 || trigger2) {
                    onSubmit(PaymentOutcome.idle)
                }
            }
        }
        // Update mode returns Unit; only mode 0 returns a view.
        return Unit
    }
}
