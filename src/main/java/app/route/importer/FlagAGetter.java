/*
 * Returns the owner's ready flag boxed as a Boolean, so that callers such as EitherFlagCondition
 * receive an object result.
 */
package app.route.importer;

import app.route.ListStateHolder;

import app.action3.Producer;

public final class FlagAGetter implements Producer {

    public final StateOwner owner;

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((ListStateHolder) this.owner).ready);
    }

    public FlagAGetter(StateOwner owner) {
        this.owner = owner;
    }
}
