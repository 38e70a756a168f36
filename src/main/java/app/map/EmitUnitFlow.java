/*
 * Producer that sets ProfileService's mutableState to Unit and returns Unit.
 */
package app.map;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.action3.Producer;

import app.maptiles.ProfileService;


public final class EmitUnitFlow implements Producer {

    public final ProfileService holder;

    public EmitUnitFlow(ProfileService p0) {
        this.holder = p0;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object flag = unit;

        ProfileService svc = (ProfileService)holder;
        MutableStateFlow flow = svc.mutableState;

        // Unit always equals itself, so only the first call after some other value changes the
        // state; later repeats are conflated away.
        flow.setValue(flag);
        return unit;
    }
}
