package app.actions2;

import Pr.d_2;

import app.di6.ConfigSource;

/**
 * Returns whatever value the config source holds when it is invoked.
 */
public final class ValueSupplier implements d_2 {
    public final ConfigSource source;

    public ValueSupplier(ConfigSource configSource) {
        this.source = configSource;
    }

    @Override // Pr.d_2
    public final Object invoke() {
        return this.source.value;
    }
}
