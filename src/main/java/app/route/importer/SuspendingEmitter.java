/*
 * Stores a BatteryLevels value in the action source's state flow and returns Unit. StateClearer
 * later sets the same flow back to null, and ValueGetter exposes its reader.
 */
package app.route.importer;

import app.route2.BatteryLevels;
import app.route.StateHolder;

import app.action3.Producer;

import kotlin.Unit;

public final class SuspendingEmitter implements Producer {

    public final ActionSource source;

    @Override
    public final Object invoke() {
        Unit e = Unit.INSTANCE;
        BatteryLevels level = (BatteryLevels) (Object) e;
        ((StateHolder) this.source).state.setValue(level);
        return e;
    }

    public SuspendingEmitter(ActionSource source) {
        this.source = source;
    }
}
