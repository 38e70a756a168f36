/*
 * Producer whose invoke passes Unit through setState and returns Unit.
 */
package app.parking2;

import app.action3.Producer;
import app.fuel.SettingValue;
import parking.api.SettingsStore;
import kotlin.Unit;

public final class ConfigStateSetter implements Producer {
    public final BraveLinState target;
    public ConfigStateSetter(BraveLinState target) { this.target = target; }
    /**
     * Writes the value field of the target viewed as a SettingsStore, the field CastedValueGetter
     * reads back through the same cast.
     */
    public final void setState(SettingValue state) {
        SettingsStore value = (SettingsStore) target;
        value.value = state;
    }
    @Override public final Object invoke() {
        Unit value = Unit.INSTANCE;
        setState((SettingValue) (Object) value);
        return value;
    }
}
