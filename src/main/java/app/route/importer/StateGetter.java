/*
 * Returns the owner's pairsReader; the list held in pairs is what ItemMover, ItemRemover and
 * ListShuffler replace.
 */
package app.route.importer;

import app.route.ListStateHolder;

import app.action3.Producer;

public final class StateGetter implements Producer {

    public final StateOwner owner;

    @Override
    public final Object invoke() {
        return ((ListStateHolder) this.owner).pairsReader;
    }

    public StateGetter(StateOwner owner) {
        this.owner = owner;
    }
}
