/*
 * Returns the owner's tagsReader, alongside the tags flow that SaveLaunchBlock fills and
 * StateClearer nulls.
 */
package app.route.importer;

import app.route.ListStateHolder;

import app.action3.Producer;

public final class StateFieldGetter implements Producer {

    public final StateOwner owner;

    @Override
    public final Object invoke() {
        return ((ListStateHolder) this.owner).tagsReader;
    }

    public StateFieldGetter(StateOwner owner) {
        this.owner = owner;
    }
}
