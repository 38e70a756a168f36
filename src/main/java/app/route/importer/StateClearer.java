/*
 * Sets the owner's tags and items flows and the action source's state flow to null, then returns
 * Unit. The owner must be a ListStateHolder and the source a StateHolder.
 */
package app.route.importer;

import app.route.ListStateHolder;
import app.route.StateHolder;

import app.action3.Producer;

import kotlin.Unit;

public final class StateClearer implements Producer {

    public final StateOwner owner;
    public final ActionSource source;

    @Override
    public final Object invoke() {
        ListStateHolder holder = (ListStateHolder) this.owner;
        holder.tags.setValue(null);
        holder.items.setValue(null);
        ((StateHolder) this.source).state.setValue(null);
        return Unit.INSTANCE;
    }

    public StateClearer(StateOwner owner, ActionSource source) {
        this.owner = owner;
        this.source = source;
    }
}
