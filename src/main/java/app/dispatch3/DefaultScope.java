package app.dispatch3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.CoroutineContext;

/**
 * {@link CoroutineScope} whose context combines {@link CoroutineConfig#dispatcher} with
 * a supervisor job ({@code SupervisorJob()}).
 */
public final class DefaultScope implements CoroutineScope {

    /** Shared scope instance. */
    public static final DefaultScope instance = new DefaultScope();

    /** The shared scope, under the name Kotlin callers read it by (DefaultScope.scope). */
    public static final DefaultScope scope = instance;

    /** The shared scope, under the name Kotlin objects expose it by (DefaultScope.INSTANCE). */
    public static final DefaultScope INSTANCE = instance;

    /**
     * Built once when the class loads; every call to getCoroutineContext returns this same
     * context.
     */
    public static final CoroutineContext context =
            CoroutineConfig.dispatcher.plus(SupervisorKt.SupervisorJob(null));

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
