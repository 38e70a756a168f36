/*
 * Sets the owner's dirty flag to true and returns Unit; the flag is written directly and stays set
 * until StateReset clears it.
 */
package app.route.importer;

import app.route.ListStateHolder;

import app.action3.Producer;

import kotlin.Unit;

public final class FlagBSetter implements Producer {

    public final StateOwner owner;

    @Override
    public final Object invoke() {
        Unit e = Unit.INSTANCE;
        // Setting the flag marks the owner's list as dirty.
        boolean value = true;
        ((ListStateHolder) this.owner).dirty = value;
        return e;
    }

    public FlagBSetter(StateOwner owner) {
        this.owner = owner;
    }
}
