/*
 * Switches the shared MapsModeHolder to the Maps tab each time it is invoked. The holder's field
 * is assigned in place, so every owner of the same holder sees the change.
 */
package app.parking.data;

import app.action3.Producer;
import kotlin.Unit;
import app.fuel.Tab;
import parking.api.MapsModeHolder;

public final class SetMapsMode implements Producer {
    public final MapsModeHolder holder;

    public SetMapsMode(MapsModeHolder mapsModeHolder) {
        this.holder = mapsModeHolder;
    }

    @Override
    public final Object invoke() {
        Tab tab = Tab.Maps;
        MapsModeHolder holder = this.holder;
        holder.mode = tab;
        return Unit.INSTANCE;
    }
}
