/*
 * Producer that writes the held ToggleState's enabled field and returns Kotlin's Unit; the state
 * object is shared with whoever built the setter.
 */
package app.loading;

import kotlin.Unit;

import app.action3.Producer;

import toggle.ToggleState;

public final class LoadingFlagSetter implements Producer {
    public final ToggleState state;

    public LoadingFlagSetter(ToggleState toggleState) {
        this.state = toggleState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.state.enabled = ((Boolean) (Object) unit).booleanValue();
        return unit;
    }
}
