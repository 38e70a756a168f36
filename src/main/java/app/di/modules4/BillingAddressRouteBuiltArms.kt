package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher
import app.compose3.UrlLauncherLambda
import app.payment.PaymentOptionResult
import app.screens2.ChooseScreen
import app.ui10.PrivorioDetailScreen
import coupons.presentation.ActionRouter
import payment.PaymentScreenState
import tordelin.connection.ActionTask

/**
 * The modes of [BillingAddressRoute] that its callers build, from the original file (app/di/modules4/BillingAddressRoute.kt,
 * left out of the build): 0 and 1 (TariffNavGraph's "/payment" and "/payment/edit": the payment chooser in Add or
 * Replace mode over the billing address the flow's form holds, the chosen option handed to the callback through
 * [PaymentOptionResult], as PaymentEditRoute does); 2 (the wallboxes flow's "/firmware", NavGraphContent): the
 * wallbox's firmware update ([PrivorioDetailScreen]) for the id the flow's state holds, with the flow's link opener;
 * with no id the flow's back step runs. Mode 3 (ZendaVoNavGraph's "/add_charging_card", a mode no caller builds:
 * cards.ChargingCardGetResponse and its details screen exist nowhere) throws.
 */
class BillingAddressRoute : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    private val mode: Int
    private val callback: Function1<*, *>
    private val onBack: Function0<*>
    private val state: State<*>

    constructor(callback: LambdaDispatcher, onBack: ActionRouter, state: State<*>, mode: Int) {
        this.mode = mode
        this.callback = callback
        this.onBack = onBack
        this.state = state
    }

    constructor(state: State<*>, onBack: ActionTask, callback: Function1<*, *>, mode: Int) {
        this.mode = mode
        this.state = state
        this.onBack = onBack
        this.callback = callback
    }

    /** Runs the screen with the destination's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        if (mode == 2) {
            val privorioId = state.value as String?
            // Runs during composition: it repeats on each recomposition while there is no id
            if (privorioId == null) onBack()
            else {
                val firmware: @Composable () -> Unit = { PrivorioDetailScreen(privorioId, callback as UrlLauncherLambda) }
                @Suppress("UNCHECKED_CAST")
                (firmware as (Composer, Int) -> Unit).invoke(composer, changed)
            }
            return
        }
        val paymentType = when (mode) {
            0 -> PaymentScreenState.Add
            1 -> PaymentScreenState.Replace
            else -> throw IllegalStateException("mode $mode left out")
        }
        val details = (state.value as ViewModelState).deliveryAddress!!
        @Suppress("UNCHECKED_CAST")
        val onChosen = PaymentOptionResult(callback as (Any?) -> Any?)
        val body: @Composable () -> Unit = {
            ChooseScreen(paymentType, details, onChosen, { onBack() })
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
