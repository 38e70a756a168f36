/*
 * Producer that, on each invoke, views its BraveLinState as a SettingsStore and returns that
 * store's value field.
 */
package app.parking2;

import app.action3.Producer;
import parking.api.SettingsStore;

public final class CastedValueGetter implements Producer {
    public final BraveLinState holder;
    public CastedValueGetter(BraveLinState holder) { this.holder = holder; }
    @Override public final Object invoke() { return ((SettingsStore) holder).value; }
}
