/*
 * Single callback whose behaviour depends on branch. With branch 0 the event is treated as a
 * NavController: it navigates to "/void" with NavigateAction id 1, which pops up to id 0
 * inclusive, and then reports whether a card still has to be delivered. Any other branch stores
 * the event string in walletState and reports pairing success.
 */
package app.di.modules4

import androidx.compose.runtime.MutableState
import app.onboarding.OnNextEvent
import app.onboarding.PairSuccessState
import androidx.navigation.NavController as ComposeRetryTarget
import carddelivery.ZendaVoDeliveryOption
import navigation.actions.NavigateAction

class PrivorioPairingAction(
    private val callback: Function1<Any, Unit>,
    private val walletState: MutableState<Any>,
    private val branch: Int
) : Function1<Any, Unit> {
    override fun invoke(event: Any) {
        when (branch) {
            0 -> {
                event as ComposeRetryTarget

                event.navigate("/void", NavigateAction(event, 1))

                // A null deliveryOption also gives true.
                return callback(
                    (walletState.value as FormDataBuilder).deliveryOption != ZendaVoDeliveryOption.ALREADY_HAVE_CARD
                )
            }
            else -> {
                walletState.value = event as String
                return callback(OnNextEvent(PairSuccessState.INSTANCE))
            }
        }
    }
}
