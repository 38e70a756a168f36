package app.actions2;

import kotlin.Unit;
import Pr.d_2;

import app.di6.ConfigSource;


/**
 * Writes the unit value into the config source's value field.
 */
public final class AssignEmptyAction implements d_2 {
    public final ConfigSource target;

    public AssignEmptyAction(ConfigSource configSource) {
        this.target = configSource;
    }

    @Override // Pr.d_2
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ConfigSource configSource = this.target;
        // Casting the unit value to String throws ClassCastException unless value is not really a
        // String at runtime.
        configSource.value = (String) (Object) unit;
        return unit;
    }
}
