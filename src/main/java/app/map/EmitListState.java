/*
 * Producer over SessionStore's mutableState. emit replaces the state with a given list, and invoke
 * uses emit to reset it to an empty list before returning Unit.
 */
package app.map;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.action3.Producer;

import app.maptiles.SessionStore;

import java.util.Collections;
import java.util.List;

public final class EmitListState implements Producer {

    public final SessionStore holder;

    public EmitListState(SessionStore p0) {
        this.holder = p0;
    }

    /**
     * Stores the list exactly as passed, without copying it.
     */
    public final void emit(List items) {
        SessionStore st = holder;
        MutableStateFlow flow = st.mutableState;
        flow.setValue(items);
    }

    @Override
    public final Object invoke() {
        Unit u = Unit.INSTANCE;
        List list = Collections.emptyList();

        emit(list);
        return u;
    }
}
