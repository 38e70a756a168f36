package app.core.handlers;

import xl.Component;

/**
 * Stateless Component; use the shared INSTANCE.
 */
public final class NoOpHandler implements Component {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
