/*
 * Producer that sets RemoteService's mutableState to Kotlin's empty list and returns Unit.
 */
package app.map;

import java.util.List;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;


import app.action3.Producer;

import app.maptiles.RemoteService;

public final class EmitStatusAction implements Producer {

    public final RemoteService holder;

    public EmitStatusAction(RemoteService holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        List list = CollectionsKt.emptyList();
        MutableStateFlow flow = holder.mutableState;
        // The empty list equals any other empty list, so a state that is already empty stays put
        // and nothing new is emitted.
        flow.setValue(list);

        return Unit.INSTANCE;
    }
}
