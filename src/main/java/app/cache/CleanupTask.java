/*
 * Runs cache upkeep as a two-argument coroutine block. invoke builds a fresh copy bound to the
 * given continuation and runs its body at once; the body never suspends and returns Unit. While
 * holding the Cache's monitor, it acts only when the cache is initialized and not closed: it trims
 * first, then rebuilds if operationCount has reached the limit. Failures are not thrown; they are
 * recorded in the cache's trimFailed and rebuildFailed flags.
 */
package app.cache;

import kotlin.Unit;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import mu.p_2;

import app.result.s_2;

import app.screens2.H2_2;

public final class CleanupTask extends eu.i_2 implements p_2 {
    public final Cache cache;

    public CleanupTask(Cache cache, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CleanupTask(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CleanupTask) create((Bu.D_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Trims the cache, then rebuilds once enough operations have piled up.
    @Override
    public final Object invokeSuspend(Object obj) {
        du.a_2 coroutineSingletons = du.a_2.COROUTINE_SUSPENDED;
        s_2.d(obj);
        Cache cache = this.cache;
        synchronized (cache) {
            if (cache.initialized && !cache.closed) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    cache.trimToSize();
                } catch (IOException e) {
                    cache.trimFailed = true;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Example: 1999 operations skip the rebuild, and the 2000th makes this true.
                    boolean rebuildNeeded = cache.operationCount >= 2000;
                    if (rebuildNeeded) {
                        cache.rebuild();
                    }
                } catch (IOException e) {
                    cache.rebuildFailed = true;
                    cache.writer = H2_2.a(new xv.e_2());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
