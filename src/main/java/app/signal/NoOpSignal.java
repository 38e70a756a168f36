/*
 * Signal implementation with no members of its own, shared through the single static instance.
 */
package app.signal;

import core.Signal;

public final class NoOpSignal implements Signal {
    public static final NoOpSignal instance = new NoOpSignal();
}
