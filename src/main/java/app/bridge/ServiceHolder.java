package app.bridge;

import app.events7.ResultPayload;

/**
 * Holds a single ResultPayload, set once at construction and never reassigned.
 */
public final class ServiceHolder {
    public final ResultPayload delegate;

    public ServiceHolder(ResultPayload delegate) {
        this.delegate = delegate;
    }
}
