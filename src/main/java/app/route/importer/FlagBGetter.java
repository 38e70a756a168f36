/*
 * Returns the owner's dirty flag boxed as a Boolean; EitherFlagCondition reads it only when flag A
 * is false.
 */
package app.route.importer;

import app.route.ListStateHolder;

import app.action3.Producer;

public final class FlagBGetter implements Producer {

    public final StateOwner owner;

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((ListStateHolder) this.owner).dirty);
    }

    public FlagBGetter(StateOwner owner) {
        this.owner = owner;
    }
}
