package app.payment

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.models.BrinoviaSettings
import payment.models.Expiration
import payment.models.PaymentAddOrReplaceCompleteRequest
import payment.models.PaymentAddOrReplaceCompleteResponse
import payment.models.PaymentAddOrReplaceInitRequest
import payment.models.PaymentAddOrReplaceInitResponse
import payment.models.StoredPaymentOption
import ui.loadingcontent.ErrorUiState
import payment.models.PaymentProvider as PaymentOptionDto

/**
 * The payment method job: the user picks one of the offered payment methods, the provider's form is prepared from
 * the init answer, and once the provider authorises it the method is stored and the flow moves on to its status.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodJobTest {

    /**
     * Requests the view model sent, in order; single() in the assertions also checks that exactly
     * one was sent.
     */
    private val inits = mutableListOf<PaymentAddOrReplaceInitRequest>()
    private val completes = mutableListOf<PaymentAddOrReplaceCompleteRequest>()
    private val shown = mutableListOf<PaymentStatusDestination>()
    private val stored = PaymentAddOrReplaceCompleteResponse(
        StoredPaymentOption("ref-1", "https://icons/card.png", "**** 1111", "VISA", "Card", Expiration(12, 2029))
    )
    /**
     * A var so a test can change the answer before a reload, since the lambda below reads it each
     * time it is called.
     */
    private var options = Result.success(listOf(PaymentOptionDto("VISA", "Card"), PaymentOptionDto("GIFTCARD", "Gift card"), PaymentOptionDto("PAYPAL", "Wallet")))

    private fun viewModel() = PaymentFormViewModel(
        null, { shown += it }, {}, { options },
        { inits += it; Result.success(PaymentAddOrReplaceInitResponse(BrinoviaSettings(listOf("VISA"), "form-token", "https://pay.test", BrinoviaSettings.Mode.TEST))) },
        { completes += it; Result.success(stored) },
    )

    /**
     * Runs the queued tasks of Robolectric's paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a card picked from the offered methods is prepared, authorised and stored`() {
        val vm = viewModel()
        idle()
        // Three options come in but only two are offered: the gift card entry is dropped.
        assertEquals(listOf(PaymentMethod.Visa, PaymentMethod.PayPal), vm.paymentOptionsFlow.value.items.map { it.data })

        vm.onEvent(OnPaymentTypeSelected(vm.paymentOptionsFlow.value.items[0]))
        idle()
        assertEquals(PaymentAddOrReplaceInitRequest("VISA", null, null), inits.single())
        val form = vm.formStateFlow.value as PaymentForm2
        assertEquals(PaymentOption.CreditCard, form.type)
        assertEquals("form-token", form.authorizationToken)
        assertEquals("https://pay.test", form.apiUrl)

        // The session token is the second argument; the complete request pairs it with the
        // provider code.
        vm.onEvent(OnSuccess("VISA", "session-1", null))
        idle()
        assertEquals(PaymentAddOrReplaceCompleteRequest("session-1", "VISA"), completes.single())
        assertEquals(listOf(stored), shown)
    }

    @Test
    fun `a failed load shows the error until retried, and an authorisation without token stores nothing`() {
        options = Result.failure(java.io.IOException("offline"))
        val vm = viewModel()
        idle()
        assertTrue(vm.uiState.value.value is ErrorUiState)
        options = Result.success(listOf(PaymentOptionDto("PAYPAL", "Wallet")))
        // This event makes the view model load the options again, now successfully, which clears
        // the error.
        vm.onEvent(PaymentOutcome.unknown)
        idle()
        assertEquals(Unit, vm.uiState.value.value)

        vm.onEvent(OnPaymentTypeSelected(vm.paymentOptionsFlow.value.items.single()))
        idle()
        assertEquals(PaymentOption.PayPal, (vm.formStateFlow.value as PaymentForm2).type)
        // The PayPal form hides its call-to-action button.
        assertFalse((vm.formStateFlow.value as PaymentForm2).isCtaVisible)
        // No session token here, so the view model reports an error instead of completing.
        vm.onEvent(OnSuccess("PAYPAL", null, "payer-1"))
        idle()
        assertTrue(vm.uiState.value.value is ErrorUiState)
        assertTrue(completes.isEmpty() && shown.isEmpty())
    }

    @Test
    fun `the stored card of a completed add-or-replace is read with its identifier`() {
        val body = """{"paymentOption":{"reference":"ref-1","iconUrl":"https://icons/card.png","identifier":"**** 1111",""" +
            """"providerCode":"VISA","providerName":"Card","expiration":{"month":12,"year":2029}}}"""
        // Uses kotlinx.serialization's default Json, so every key must match a serial name of the
        // model, with no extra keys allowed.
        assertEquals(stored, kotlinx.serialization.json.Json.decodeFromString(PaymentAddOrReplaceCompleteResponse.serializer(), body))
    }
}
