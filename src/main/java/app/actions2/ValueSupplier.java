/*
 * A no-argument Kotlin function that reads the current value field of a ConfigSource on each call,
 * so later writes, such as those by AssignEmptyAction, are seen.
 */
package app.actions2;

import kotlin.jvm.functions.Function0;

import app.di6.ConfigSource;

public final class ValueSupplier implements Function0 {
    public final ConfigSource source;

    public ValueSupplier(ConfigSource configSource) {
        this.source = configSource;
    }

    @Override
    public final Object invoke() {
        return this.source.value;
    }
}
