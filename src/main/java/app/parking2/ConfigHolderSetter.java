/*
 * Producer that, on each invoke, views its SettingsHolder as a SessionParamsHolder, writes the
 * value it returns into that holder's params field, and returns it.
 */
package app.parking2;

import app.action3.Producer;
import app.fuel.FuelingSessionStartSessionParams;
import parking.api.SessionParamsHolder;
import kotlin.Unit;

public final class ConfigHolderSetter implements Producer {
    public final SettingsHolder holder;
    public ConfigHolderSetter(SettingsHolder holder) { this.holder = holder; }
    @Override public final Object invoke() {
        Unit value = Unit.INSTANCE;
        FuelingSessionStartSessionParams state = (FuelingSessionStartSessionParams) (Object) value;
        // HolderValueGetter reads the same params field through the same cast, so both rely on the
        // holder's concrete type.
        SessionParamsHolder target = (SessionParamsHolder) holder;
        target.params = state;
        return value;
    }
}
