/*
 * Producer that returns the RequestProcessor's readOnlyState field on each invoke, reading it at
 * that moment without caching it.
 */
package app.dispatch9;

import app.action3.Producer;
import app.continuation.RequestProcessor;

public final class DataSupplier implements Producer {
    public final RequestProcessor state;

    public DataSupplier(RequestProcessor hostState) {
        this.state = hostState;
    }

    @Override
    public final Object invoke() {
        return state.readOnlyState;
    }
}
