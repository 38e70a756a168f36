/*
 * Producer whose invoke hands back the wrapped AirConditioningStore's busy flow, calling
 * getBusyFlow on every invoke.
 */
package app.actions3;

import app.action3.Producer;
import app.airconditioning.AirConditioningStore;

public final class SettingsProvider implements Producer {
    public final AirConditioningStore source;

    public SettingsProvider(AirConditioningStore airConditioningSettingsStore) {
        this.source = airConditioningSettingsStore;
    }

    @Override
    public final Object invoke() {
        return this.source.getBusyFlow();
    }
}
