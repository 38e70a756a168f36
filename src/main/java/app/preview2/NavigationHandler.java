/*
 * Calls KeyboardActionsHandler.onAction on the stored handler and then sends one fixed event to
 * the stored callback. The event is KeyStatus.INSTANCE for a caseIndex of 0 and PairingEmpty.EMPTY
 * for any other value.
 */
package app.preview2;

import kotlin.Unit;

import app.zendavo.addcard.PairingEmpty;

import app.focus.KeyboardActionsHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import onboarding.KeyStatus;

public final class NavigationHandler implements Function0 {
    public final KeyboardActionsHandler navController;
    public final Function1 onEvent; // provided with KeyStatus or PairingEmpty
    public final int caseIndex;


    public NavigationHandler(KeyboardActionsHandler navController, Function1 onEvent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navController;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch(this.caseIndex) {
            case 0: {
                KeyboardActionsHandler handler = navController;
                // In both branches onAction returns before onEvent is called, so the handler has
                // already acted when the callback gets the event.
                KeyboardActionsHandler.onAction(handler);

                KeyStatus activityEvent = KeyStatus.INSTANCE;
                onEvent.invoke(activityEvent);

                return Unit.INSTANCE;
            }
            default: {
                KeyboardActionsHandler handler = navController;
                KeyboardActionsHandler.onAction(handler);

                // Any caseIndex other than 0, including a negative value, sends this event.
                PairingEmpty emptyEvent = PairingEmpty.EMPTY;
                onEvent.invoke(emptyEvent);

                return Unit.INSTANCE;
            }
        }
    }
}
