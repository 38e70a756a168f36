/*
 * On every call, casts its Database to FlowHolder and returns that holder's sharedFlow; a Database
 * that is not a FlowHolder throws ClassCastException.
 */
package app.providers;

import app.action3.Producer;
import app.flow17.FlowHolder;

public final class SharedValueProvider implements Producer {
    public final Database source;

    public SharedValueProvider(Database database) {
        this.source = database;
    }

    @Override
    public final Object invoke() {
        return ((FlowHolder) this.source).sharedFlow;
    }
}
