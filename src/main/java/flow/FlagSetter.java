/*
 * Producer that writes a boolean into a toggle state: setFlag treats the held KeyStatus as a
 * ToggleState and sets its flag flow, and invoke passes Unit through setFlag.
 */
package flow;

import kotlinx.coroutines.flow.MutableStateFlow;


import app.toggle.ToggleState;

import kotlin.Unit;

import app.action3.Producer;

public final class FlagSetter implements Producer {
    public final KeyStatus store;

    public FlagSetter(KeyStatus persistentStore) {
        this.store = persistentStore;
    }

    public final void setFlag(boolean value) {
        MutableStateFlow mutableStateFlow = ((ToggleState) this.store).flag;
        Boolean boolValueOf = Boolean.valueOf(value);
        mutableStateFlow.getClass();
        // A StateFlow ignores a value equal to its current one, so collectors see no repeat.
        mutableStateFlow.setValue(boolValueOf);
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        setFlag((Boolean) (Object) unit);
        return unit;
    }
}
