/*
 * Wraps a Firebase Provider in one immutable public field.
 */
package app.bridge;

import com.google.firebase.inject.Provider;

public final class ServiceHolder {
    public final Provider delegate;

    public ServiceHolder(Provider delegate) {
        this.delegate = delegate;
    }
}
