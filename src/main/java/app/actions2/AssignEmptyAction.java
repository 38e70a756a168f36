/*
 * Adapts a ConfigSource into a one-argument Kotlin function that overwrites its value field with
 * the string it is given. It pairs with ValueSupplier, which reads that same field.
 */
package app.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.di6.ConfigSource;


/**
 * The argument is cast to String, so a non-String throws ClassCastException, while null is stored
 * as is.
 */
public final class AssignEmptyAction implements Function1 {
    public final ConfigSource target;

    public AssignEmptyAction(ConfigSource configSource) {
        this.target = configSource;
    }

    @Override
    public final Object invoke(Object url) {
        Unit unit = Unit.INSTANCE;
        ConfigSource configSource = this.target;
        configSource.value = (String) url;
        return unit;
    }
}
