/*
 * Builds a lazily started Deferred for an integer kind, in the DefaultScope.instance scope, whose
 * block constructs one loader or provider from the given Koin scope and calls its suspending load
 * or get. Because the Deferred uses CoroutineStart.LAZY, nothing runs at construction time. The
 * first await, made from loadFirst or from loadNext, starts the block, and later awaits share that
 * single run. Both Loader methods end in the same await, so callers may use either one, in any
 * order, as many times as they like.
 */
package api.services;

import app.loader.Loader;

import app.dispatch3.DefaultScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import org.koin.core.scope.Scope;

/**
 * Holds a fixed kind and its Deferred, both final and set in the constructor, so every await on
 * one instance observes the same single run of the chosen block.
 */
public final class LazyCoroutineTask implements Loader {
    /**
     * Kind passed to the constructor; loadFirst and loadNext switch on it, though every branch in
     * both methods performs the same await on job.
     */
    public final int lazyValue;
    /**
     * Lazy Deferred built in the constructor; its block runs at most once, and its value or
     * exception is what every later await returns or rethrows.
     */
    public final Deferred job;

    // The kind picks which loader block runs; it only starts when first awaited.
    public LazyCoroutineTask(Scope scope, int i) {
        // Stored before the switch so the field is set on every path that returns normally; the
        // default case throws, so no instance is ever built for an unsupported kind.
        this.lazyValue = i;
        // Kinds 19 to 29 each map to their own block; 0, negative numbers and any other kind
        // have no block.
        switch (i) {
            // Kind 19: the lambda creates a VehicleMaintenanceApiLoader from the Koin scope only
            // when the Deferred starts, then suspends in its load with the coroutine's
            // continuation; whatever load produces becomes the Deferred's value.
            case 19:
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new VehicleMaintenanceApiLoader(scope).load(cont));
                // Each case returns right after assigning job, so the default throw is reached
                // only for kinds without a case.
                return;
            // Kinds 20 to 23 follow the same pattern with other loader classes, each built lazily
            // inside the block and each finishing through load.
            case 20:
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new ReportApiLoader(scope).load(cont));
                return;
            case 21:
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new TripStatisticsApiLoader(scope).load(cont));
                return;
            case 22:
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new GarriViaLoader(scope).load(cont));
                return;
            case 23:
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new LoyaltyProgramApiLoader(scope).load(cont));
                return;
            // From kind 24 through 29 the block builds a provider instead of a loader and calls
            // its suspending get; the awaited value is whatever get returns.
            case 24:
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new FuelingApiProvider(scope).get(cont));
                return;
            case 25:
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new WidgetsApiProvider(scope).get(cont));
                return;
            case 26:
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new TestDriveApiProvider(scope).get(cont));
                return;
            case 27:
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new ConsentsApiProvider(scope).get(cont));
                return;
            case 28:
                // Kind 28 builds a ZalviTiaApiProvider from the scope at start time, exactly like
                // the other provider cases.
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new ZalviTiaApiProvider(scope).get(cont));
                return;
            case 29:
                // Kind 29 is the highest kind accepted; it has no case of its own in loadFirst or
                // loadNext and is handled by their default branches.
                this.job = BuildersKt.async(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (coroutineScope, cont) -> new DiscoverNewsApiProvider(scope).get(cont));
                return;
            // Any kind outside 19 to 29 fails fast here: for example, new LazyCoroutineTask(scope,
            // 30) throws with the message No lazy task of kind 30, and no Deferred is ever
            // created.
            default:
                throw new IllegalArgumentException("No lazy task of kind " + i);
        }
    }

    /**
     * Suspends until the Deferred completes and returns its value; on the very first call, this
     * await is also what starts the lazy block.
     */
    @Override
    public final Object loadFirst(Continuation continuation) {
        // Read into a local once; job is final, so every branch below awaits the same Deferred.
        Deferred deferred = this.job;
        // The switch is over the stored kind, yet every branch, the default included, runs the
        // identical await, so the kind does not change what this method returns.
        switch (this.lazyValue) {
            case 0:
                // Called from Java, await returns either the completed value or the
                // COROUTINE_SUSPENDED marker. The marker is handed straight back so that the
                // caller's coroutine resumes later with the real value. If the block threw, this
                // await rethrows that same exception.
                Object await = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await;
            case 1:
                Object await2 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await2;
            case 2:
                Object await3 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await3;
            case 3:
                Object await4 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await4;
            case 4:
                Object await5 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await5;
            case 5:
                Object await6 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await6;
            case 6:
                Object await7 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await7;
            case 7:
                Object await8 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await8;
            case 8:
                Object await9 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await9;
            case 9:
                Object await10 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await10;
            case 10:
                Object await11 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await11;
            case 11:
                Object await12 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await12;
            case 12:
                Object await13 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await13;
            case 13:
                Object await14 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await14;
            case 14:
                Object await15 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await15;
            case 15:
                Object await16 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await16;
            case 16:
                Object await17 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await17;
            case 17:
                Object await18 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await18;
            case 18:
                Object await19 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await19;
            // A task built with kind 19 awaits here; for example, one built with kind 22 ends up
            // in case 22 and receives its GarriViaLoader result.
            case 19:
                Object await20 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await20;
            case 20:
                Object await21 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await21;
            case 21:
                Object await22 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await22;
            case 22:
                Object await23 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await23;
            case 23:
                Object await24 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await24;
            case 24:
                Object await25 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await25;
            case 25:
                Object await26 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await26;
            case 26:
                Object await27 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await27;
            case 27:
                Object await28 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await28;
            case 28:
                Object await29 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await29;
            // Kind 29, and any other kind not listed above, lands here and awaits the Deferred in
            // the same way.
            default:
                Object await30 = deferred.await(continuation);
                CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return await30;
        }
    }

    /**
     * Delegates to loadFirst for every kind, so a second load gets the already computed result, or
     * the same exception, of the single Deferred run rather than running the block again.
     */
    @Override
    public final Object loadNext(Continuation continuation) {
        // As in loadFirst, every branch here is identical; no kind is treated differently.
        switch (this.lazyValue) {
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
                // The default covers kind 29 as well, giving the same delegation as every listed
                // case.
                return loadFirst(continuation);
        }
    }
}
