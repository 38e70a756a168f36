package app.compose3;

import kotlin.jvm.functions.Function0;

/**
 * Pairs an action with a time; createdAt is set once at construction.
 */
public final class TimedAction {
    public final long createdAt = System.currentTimeMillis();

    public Function0 action;

    public long time;
}
