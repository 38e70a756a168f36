package app.loader;

import kotlin.coroutines.Continuation;

/**
 * Paged loading in two steps, both suspending via a Continuation.
 */
public interface Loader {
    /**
     * Loads the first page.
     */
    Object loadFirst(Continuation continuation);

    /**
     * Loads the page after the last one returned.
     */
    Object loadNext(Continuation continuation);
}
