/*
 * Holds the dispatcher, subscription flag and input given at construction and, when invoked with a
 * service locator, builds a PairingViewModel from them.
 */
package app.zendavo.addcard

import app.compose.LambdaDispatcher
import pairing.PairingContinuation
import app.registry.ServiceLocator
import registry.get

// Builds the add-charging-card view model from the SDK scope.
internal class ZendaVoViewModelFactory(
    private val dispatcher: LambdaDispatcher,
    private val pairWithSubscription: Boolean,
    private val input: String
) : (ServiceLocator) -> PairingViewModel {
    /**
     * addZendaVo is bound to the PairingContinuation looked up on each invoke call.
     */
    override fun invoke(singleService: ServiceLocator): PairingViewModel = PairingViewModel(
        dispatcher = dispatcher,
        addZendaVo = singleService.get<PairingContinuation>()::addZendaVo,
        pairWithSubscription = pairWithSubscription,
        input = input
    )
}
