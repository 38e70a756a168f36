/*
 * Wraps a lazily started Deferred that builds either the dealers or the feedback API provider and
 * hands its result to Loader callers. The constructor only creates the coroutine. The provider
 * object is constructed, and its get runs, on the first await from loadFirst or loadNext. Both
 * load methods end in the same await on the same Deferred, so the work runs at most once per
 * instance. Later loads get the stored result, or the stored failure rethrown. The Koin scope
 * passed in is captured by the coroutine body and used only when that body runs.
 */
package api.services;

import app.dispatch3.DefaultScope;
import app.loader.Loader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import org.koin.core.scope.Scope;

/**
 * Each instance wraps one lazy coroutine picked by taskKind, and it starts only when first
 * awaited. Kind 1 builds the feedback provider; kind 0 and anything not listed build the dealers
 * provider.
 */
public final class LazyTaskProvider implements Loader {
    /**
     * Created in LAZY mode, so it stays idle until the first await. A Deferred completes once, so
     * repeated awaits from any caller share its single result.
     */
    public final Deferred task;
    /**
     * Picks the provider only in the constructor, where 1 is the sole value handled apart from the
     * default. The switches in the load methods branch on it, but every branch reaches the same
     * await.
     */
    public final int taskKind;

    /**
     * Any int is accepted with no range check; for example, 5 or -1 both build the dealers
     * coroutine. The scope is not used here, only captured for the coroutine body.
     */
    public LazyTaskProvider(final Scope scope, int i) {
        this.taskKind = i;
        // The task is launched in this shared scope, so its lifetime follows that scope rather
        // than this object.
        DefaultScope defaultScope = DefaultScope.instance;
        switch (i) {
            case 1:
                // The provider is created inside the coroutine body, so nothing is built until the
                // task starts. The lambda's own scope argument is unused, and cont is the
                // coroutine's continuation, passed on to get.
                this.task = BuildersKt.async(defaultScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new FeedbackApiProvider(scope).get(cont));
                break;
            default:
                // Same shape as the feedback branch, and reached for 0 and for every value other
                // than 1.
                this.task = BuildersKt.async(defaultScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new DealersApiProvider(scope).get(cont));
                break;
        }
    }

    /**
     * Suspending entry point: the Continuation is the caller's, and the returned Object is either
     * the task's result or the suspension marker handed back by await.
     */
    @Override // app.loader.Loader
    public final Object loadFirst(Continuation continuation) {
        Deferred task = this.task;
        // Every branch, 0 through 28 and default, awaits the same task and returns its result, so
        // taskKind has no effect on loading.
        switch (this.taskKind) {
            case 0: {
                // await starts the lazy task if it has not started yet. If it must wait, it
                // returns COROUTINE_SUSPENDED, which is passed back as is so the caller suspends
                // and is later resumed with the value. If the task failed or was cancelled, await
                // throws that exception here.
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 1: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 2: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 3: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 4: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 5: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 6: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 7: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 8: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 9: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 10: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 11: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 12: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 13: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 14: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 15: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 16: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 17: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 18: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 19: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 20: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 21: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 22: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 23: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 24: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 25: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 26: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 27: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 28: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            // Negative kinds and kinds above 28 land here and behave exactly like the numbered
            // cases.
            default: {
                Object result = task.await(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
        }
    }

    /**
     * Does no paging or refetch: a second load yields the same completed result as the first,
     * because it awaits the same Deferred.
     */
    @Override // app.loader.Loader
    public final Object loadNext(Continuation continuation) {
        // Each case, including default, calls loadFirst with the caller's continuation unchanged,
        // so suspension and resumption are handled there.
        switch (this.taskKind) {
            case 0:
                return loadFirst(continuation);
            case 1:
                return loadFirst(continuation);
            case 2:
                return loadFirst(continuation);
            case 3:
                return loadFirst(continuation);
            case 4:
                return loadFirst(continuation);
            case 5:
                return loadFirst(continuation);
            case 6:
                return loadFirst(continuation);
            case 7:
                return loadFirst(continuation);
            case 8:
                return loadFirst(continuation);
            case 9:
                return loadFirst(continuation);
            case 10:
                return loadFirst(continuation);
            case 11:
                return loadFirst(continuation);
            case 12:
                return loadFirst(continuation);
            case 13:
                return loadFirst(continuation);
            case 14:
                return loadFirst(continuation);
            case 15:
                return loadFirst(continuation);
            case 16:
                return loadFirst(continuation);
            case 17:
                return loadFirst(continuation);
            case 18:
                return loadFirst(continuation);
            case 19:
                return loadFirst(continuation);
            case 20:
                return loadFirst(continuation);
            case 21:
                return loadFirst(continuation);
            case 22:
                return loadFirst(continuation);
            case 23:
                return loadFirst(continuation);
            case 24:
                return loadFirst(continuation);
            case 25:
                return loadFirst(continuation);
            case 26:
                return loadFirst(continuation);
            case 27:
                return loadFirst(continuation);
            case 28:
                return loadFirst(continuation);
            default:
                return loadFirst(continuation);
        }
    }
}
