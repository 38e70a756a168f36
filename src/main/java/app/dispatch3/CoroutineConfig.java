package app.dispatch3;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Shared coroutine dispatcher references.
 */
public abstract class CoroutineConfig {

    /** Dispatcher combined into the context of {@link DefaultScope}. */
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    /**
     * Not read by DefaultScope.
     */
    public static final MainCoroutineDispatcher tracer = Dispatchers.getMain();

    public static final CoroutineDispatcher level = Dispatchers.getIO();
}
