package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.payment.PaymentOptionResult
import app.screens2.ChooseScreen
import payment.PaymentScreenState

/**
 * The tariff upgrade or follow-up flow's "/payment/edit": the payment chooser in Replace mode (kind 0, the one its
 * graph builds) over the billing address the flow's form holds ([formState]'s [FormDataBuilder], deliveryAddress);
 * the chosen option goes to [onPaymentChosen] (StateCallback kind 9, which stores a PaymentOption) through the
 * mapping step [PaymentOptionResult], and back leaves the chooser ([onBack]).
 */
class PaymentEditRoute(
    private val onPaymentChosen: (Any?) -> Any?,
    private val onBack: () -> Any?,
    private val formState: State<*>,
    private val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /** Runs the screen with the destination's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val address = requireNotNull((formState.value as FormDataBuilder).deliveryAddress) { "The flow has no billing address" }
        val mode = if (kind == 0) PaymentScreenState.Replace else PaymentScreenState.Add
        val body: @Composable () -> Unit = {
            ChooseScreen(mode, address, PaymentOptionResult(onPaymentChosen), { onBack() })
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
