package app.charging.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.addressform.Country
import app.di.modules4.FormDataBuilder
import app.di.modules4.ModuleLambda
import app.mlb.dispatch.FollowUpRequest
import app.mlb.dispatch.TariffSelectionResult
import app.subscription.PaymentOption
import billing.address.BillingAddressResult
import carddelivery.CardDeliveryAddressResult
import consent.document.ConsentDocumentUiState
import tariff.confirmation.TariffUpgradeFollowUpSuccessResult

/**
 * The tariff flows' "store a value in the flow's state, then navigate" steps (TariffClickAction.kt's kinds 1-12, the
 * arms its builders use: app.flow.StateAction in the subscription flow, screens.StateCallback in the upgrade or
 * follow-up flow). Each is run by the flow's navigator with its NavController (p1) and the value the screen reports
 * (p2); [state] is the flow's saved state (a [FormDataBuilder] for the tariff form, the legal document shown by
 * "/consent" and "/document", the activation option the success screen shows). Each form step copies the builder
 * and changes only its own fields, so earlier answers are kept; an edit returns to the confirmation, which replaces
 * itself (popUpTo inclusive: ModuleLambda 1-4, 15, 16). The other kinds of the merged class (0, 13-24: other flows'
 * steps and a list's drag callbacks) are built by no caller and throw.
 */
class TariffClickAction(state: Any?, val kind: Int) : Function2<Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    val state: MutableState<Any?> = state as MutableState<Any?>

    private val form: FormDataBuilder get() = state.value as FormDataBuilder

    @Suppress("UNCHECKED_CAST")
    private fun options(kind: Int) = navOptions(ModuleLambda(kind) as NavOptionsBuilder.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        val navigator = p1 as NavController
        when (kind) {
            1 -> {
                val result = p2 as TariffSelectionResult
                state.value = form.copy(
                    documents = result.legalTexts as List<android.os.Parcelable>,
                    tariff = result.tariff,
                    paymentOption = result.storedPaymentOption,
                    requiresTaxNumber = result.requiresTaxNumber,
                    availableShippingCountries = result.availableShippingCountries as List<Country>,
                    userLegalCountry = result.userLegalCountry,
                )
                navigator.navigate("/tariff_details")
            }
            2 -> {
                state.value = form.copy(billingAddress = (p2 as BillingAddressResult).address)
                navigator.navigate("/card_delivery_address")
            }
            3 -> {
                val result = p2 as CardDeliveryAddressResult
                state.value = form.copy(deliveryOption = result.deliveryOption, cardDeliveryAddress = result.deliveryAddress)
                // A payment option already known skips the payment screen.
                navigator.navigate(if (form.paymentOption != null) "/tariff_confirmation" else "/payment")
            }
            4 -> {
                state.value = form.copy(paymentOption = p2 as PaymentOption)
                navigator.navigate("/tariff_confirmation", options(3))
            }
            5 -> {
                state.value = p2 as ConsentDocumentUiState
                navigator.navigate("/consent")
            }
            6 -> {
                state.value = form.copy(billingAddress = (p2 as BillingAddressResult).address)
                navigator.navigate("/tariff_confirmation", options(2))
            }
            7 -> {
                val result = p2 as CardDeliveryAddressResult
                state.value = form.copy(deliveryOption = result.deliveryOption, cardDeliveryAddress = result.deliveryAddress)
                navigator.navigate("/tariff_confirmation", options(4))
            }
            8 -> {
                state.value = form.copy(paymentOption = p2 as PaymentOption)
                navigator.navigate("/tariff_confirmation", options(1))
            }
            9 -> {
                state.value = form.copy(paymentOption = p2 as PaymentOption)
                navigator.navigate("/tariff_upgrade_follow_up_confirmation", options(15))
            }
            10 -> {
                state.value = p2 as ConsentDocumentUiState
                navigator.navigate("/document")
            }
            11 -> {
                val request = p2 as FollowUpRequest
                // The follow-up flow has no shipping step: no shipping countries, a blank legal country.
                state.value = form.copy(
                    documents = request.legalTexts as List<android.os.Parcelable>,
                    tariff = request.tariff,
                    paymentOption = request.storedPaymentOption,
                    availableShippingCountries = emptyList(),
                    userLegalCountry = Country("", ""),
                    formattedFollowUpStartDate = request.country,
                )
                navigator.navigate("/tariff_upgrade_follow_up_details")
            }
            12 -> {
                val result = p2 as TariffUpgradeFollowUpSuccessResult
                // Only the activation option stays in the state; the updated subscription goes to the overview the
                // user returns to, under "navigate_with_result".
                state.value = result.selectedTariffActivationOption
                navigator.getBackStackEntry("/overview").savedStateHandle["navigate_with_result"] = result.updatedSubscription
                navigator.navigate("/tariff_upgrade_follow_up_success", options(16))
            }
            else -> throw IllegalStateException("arm $kind left out")
        }
        return Unit
    }
}
