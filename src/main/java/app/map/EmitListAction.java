/*
 * Producer that resets ApiConfig's mutableState to an empty list and returns Unit.
 */
package app.map;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.action3.Producer;

import app.maptiles.ApiConfig;

import java.util.Collections;
import java.util.List;

public final class EmitListAction implements Producer {

    public final ApiConfig holder;

    public EmitListAction(ApiConfig p0) {
        this.holder = p0;
    }

    @Override
    public final Object invoke() {
        Unit u = Unit.INSTANCE;
        List list = Collections.emptyList();

        ApiConfig config = holder;
        MutableStateFlow state = config.mutableState;
        // A state flow compares values with equals, so if it already holds an empty list,
        // collectors are not notified again.
        state.setValue(list);

        return u;
    }
}
