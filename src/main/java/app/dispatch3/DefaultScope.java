package app.dispatch3;

import kotlinx.coroutines.CoroutineScope;
import Bu.G_2;

import cu.CoroutineContext;

/**
 * {@link CoroutineScope} whose context combines {@link CoroutineConfig#dispatcher} with
 * the element returned by {@code G_2.e()}.
 */
public final class DefaultScope implements CoroutineScope {

    /** Shared scope instance. */
    public static final DefaultScope instance = new DefaultScope();

    /**
     * Built once when the class loads; every call to getCoroutineContext returns this same
     * context.
     */
    public static final CoroutineContext context =
            CoroutineConfig.dispatcher.plus(G_2.e());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
