/*
 * Producer that pushes ClearEvent.INSTANCE into the MapState's mutableState and returns Unit, so
 * collectors of that flow receive the clear event.
 */
package app.map;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.action3.Producer;

import app.maptiles.MapState;

import map.overlay.ClearEvent;

public final class ClearErrorAction implements Producer {

    public final AccountModel holder;

    public ClearErrorAction(AccountModel holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        ClearEvent evt = ClearEvent.INSTANCE;

        // holder is typed AccountModel but must be a MapState at runtime, or this cast throws
        // ClassCastException.
        MapState st = (MapState)holder;
        MutableStateFlow flow = st.mutableState;
        flow.setValue(evt);

        return Unit.INSTANCE;
    }
}
