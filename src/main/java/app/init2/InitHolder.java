/*
 * Building an instance initializes the given Initializer at once, calling prepare and then start.
 */
package app.init2;

import app.init.Initializer;

public final class InitHolder {
    public final Initializer inner;

    public InitHolder(Initializer inner) {
        this.inner = inner;
        inner.prepare();

        inner.start();
    }
}
