/*
 * Marks the owner as ready and returns Unit; the flag stays set until StateReset clears it.
 */
package app.route.importer;

import app.route.ListStateHolder;

import app.action3.Producer;

import kotlin.Unit;

public final class FlagASetter implements Producer {

    public final StateOwner owner;

    @Override
    public final Object invoke() {
        Unit e = Unit.INSTANCE;
        // The ready flag is set to true.
        boolean value = true;
        ((ListStateHolder) this.owner).ready = value;
        return e;
    }

    public FlagASetter(StateOwner owner) {
        this.owner = owner;
    }
}
