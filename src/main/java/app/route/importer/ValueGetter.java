/*
 * Returns the action source's stateReader, the flow that FlowCombiner pairs with the repository's
 * state.
 */
package app.route.importer;

import app.route.StateHolder;

import app.action3.Producer;

public final class ValueGetter implements Producer {

    public final ActionSource source;

    @Override
    public final Object invoke() {
        return ((StateHolder) this.source).stateReader;
    }

    public ValueGetter(ActionSource source) {
        this.source = source;
    }
}
