package screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher
import app.di.modules4.FormDataBuilder
import app.ui10.BillingAddressScreen
import app.ui10.CardDeliveryAddressScreen
import carddelivery.ZendaVoDeliveryOption

/**
 * The subscription flow's address destinations over the flow's form ([state]'s [FormDataBuilder]); [mode] picks the
 * screen: 1 "/billing_address" and 2 "/billing_address/edit" the billing address form (the address entered so far,
 * the user's legal country, the tax number required as the picked tariff says), 3 "/card_delivery_address" and
 * 4 "/card_delivery_address/edit" the charging card's delivery (the delivery address entered so far, else the billing
 * address; the option picked so far, else the billing address; the countries the card ships to). [onResult] is the
 * flow's step that stores the screen's result and moves on (TariffClickAction kinds 2, 6, 3, 7).
 */
class AddressRoute(
    private val onResult: LambdaDispatcher,
    private val state: State<*>,
    val mode: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /** Runs the screen with the destination's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val form = state.value as FormDataBuilder
        val body: @Composable () -> Unit = when (mode) {
            1, 2 -> {
                { BillingAddressScreen(form.billingAddress, form.userLegalCountry!!, form.requiresTaxNumber ?: false, onResult) }
            }
            else -> {
                {
                    CardDeliveryAddressScreen(
                        form.userLegalCountry!!,
                        onResult,
                        form.cardDeliveryAddress ?: form.billingAddress!!,
                        form.deliveryOption ?: ZendaVoDeliveryOption.BILLING_ADDRESS,
                        form.availableShippingCountries.orEmpty(),
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
