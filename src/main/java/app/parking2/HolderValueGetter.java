/*
 * Producer returning the params field of its holder viewed as a SessionParamsHolder, the field
 * ConfigHolderSetter writes.
 */
package app.parking2;

import app.action3.Producer;
import parking.api.SessionParamsHolder;

public final class HolderValueGetter implements Producer {
    public final SettingsHolder holder;
    public HolderValueGetter(SettingsHolder holder) { this.holder = holder; }
    @Override public final Object invoke() {
        SessionParamsHolder target = (SessionParamsHolder) holder;
        return target.params;
    }
}
