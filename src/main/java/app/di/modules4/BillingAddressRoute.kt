/*
 * Renders one of three screens for a navigation destination, picked by the mode fixed at
 * construction. Modes 0 and 1 show ChooseScreen for the delivery address in a ViewModelState and
 * differ only in PaymentOptionType. Mode 2 shows PrivorioDetailScreen for an id string, and any
 * other mode shows ZendaVoDetailsScreen for a charging card. Both constructors store the callback,
 * back action and state under erased function and state types, and invoke casts them back for its
 * mode.
 */
package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher
import app.compose3.OperationRequestStatus
import app.payment.ZendaVoDetailsScreen
import app.climate4.PaymentOptionType
import app.screens2.ChooseScreen
import app.ui10.PrivorioDetailScreen
import cards.ChargingCardGetResponse
import coupons.presentation.ActionRouter
import tordelin.connection.ActionTask

/**
 * An instance is handed to composableLambdaInstance as a destination's content, and invoke runs
 * whenever that content is composed.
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

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val paymentType = PaymentOptionType.Add
                // Throws if the state holds null, another type, or a ViewModelState without a
                // delivery address; mode 1 has the same precondition.
                val details = (state.value as ViewModelState).deliveryAddress!!
                ChooseScreen(paymentType, details, callback, onBack, composer, 6)
            }
            1 -> {
                val paymentType = PaymentOptionType.Replace
                val details = (state.value as ViewModelState).deliveryAddress!!
                ChooseScreen(paymentType, details, callback, onBack, composer, 6)
            }
            2 -> {
                // Without an id there is nothing to show, so the screen is left
                val privorioId = state.value as String?
                if (privorioId == null) {
                    onBack.invoke()
                } else {
                    PrivorioDetailScreen(privorioId, callback as OperationRequestStatus, composer, 0)
                }
            }
            else -> {
                // Unlike mode 2, a missing card leaves the destination blank rather than going
                // back; the charging-card graph reaches this branch with mode 3.
                val card = state.value as ChargingCardGetResponse?
                if (card != null) {
                    ZendaVoDetailsScreen(callback as LambdaDispatcher, card.cardNumber, card.cardLabel, composer, 0)
                }
            }
        }
    }
}
