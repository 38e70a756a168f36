/*
 * Resets the owner's list state. The pairs list becomes null, which turns the move, remove and add
 * producers into no-ops, and the ready and dirty flags are both cleared.
 */
package app.route.importer;

import app.route.ListStateHolder;

import app.action3.Producer;

import kotlin.Unit;

public final class StateReset implements Producer {

    public final StateOwner owner;

    @Override
    public final Object invoke() {
        ListStateHolder holder = (ListStateHolder) this.owner;
        holder.pairs.setValue(null);
        holder.ready = false;
        holder.dirty = false;
        return Unit.INSTANCE;
    }

    public StateReset(StateOwner owner) {
        this.owner = owner;
    }
}
