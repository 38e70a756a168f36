/*
 * Gives each of the ten StartChargingParams flows its own ActionKind route for back-stack
 * clearing, while every flow shares one destination screen. The launcher's state is written before
 * forward is called, so the new value is already in place when navigation begins.
 */
package app.zensania

import app.action3.SuspendHandler
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.meldenor.flow.DragMath
import app.store.StoreState

/**
 * Stores the requested flow, then opens the Zensania flow screen with that flow's route cleared
 * from the back stack.
 */
internal class ZensaniaFlowNavigator(
    private val navigator: DragMath,
    private val flowLauncher: SubscriptionSource,
) : SuspendHandler<StartChargingParams, Unit> {
    /**
     * flowLauncher must actually be a StoreState; otherwise the cast throws ClassCastException
     * before the state is set or any navigation starts.
     */
    override suspend fun handle(input: StartChargingParams) {
        // 1. Store the requested Zensania flow.
        (flowLauncher as StoreState).state.value = input

        navigator.forward(
            // 2. Navigate to the Zensania flow screen for the requested flow.
            ForwardEvent(
                route = ActionKind.ZensaniaFlowScreen,
                clearBackStack = true,
                clearBackStackRoute = when (input) {
                    // This when has no else branch, so it must cover every StartChargingParams
                    // constant, and adding a constant without a route here fails to compile. For
                    // example, CouponsFlow clears ZensaniaCouponsFlow.
                    StartChargingParams.ZendaVoFlow -> ActionKind.ZensaniaZendaVoFlow
                    StartChargingParams.WelviViaFlow -> ActionKind.ZensaniaWelviViaFlow
                    StartChargingParams.ConsentsFlow -> ActionKind.ZensaniaConsentsFlow
                    StartChargingParams.CouponsFlow -> ActionKind.ZensaniaCouponsFlow
                    StartChargingParams.InvoicesFlow -> ActionKind.ZensaniaInvoicesFlow
                    StartChargingParams.PaymentMethodsFlow -> ActionKind.ZensaniaPaymentMethodsFlow
                    StartChargingParams.LanveZoFlow -> ActionKind.ZensaniaLanveZoFlow
                    StartChargingParams.SubscribeFlow -> ActionKind.ZensaniaSubscribeFlow
                    StartChargingParams.SubscribeManagementFlow -> ActionKind.ZensaniaSubscribeManagementFlow
                    StartChargingParams.WallboxesFlow -> ActionKind.ZensaniaWallboxesFlow
                },
                inclusive = true,
                popUpToRoute = true,
            ),
        )
    }
}
