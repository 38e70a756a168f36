/*
 * Pushes a SystemClock.elapsedRealtime() stamp into the owning ElapsedTracker's events flow when
 * invoked with a FlowCollector, then runs the same no-output log check as the tracker. The
 * collector argument is only cast and is otherwise ignored. invoke copies the lambda through
 * create and runs invokeSuspend at once; that call never returns the suspended marker, so the
 * whole call finishes before Unit is returned.
 */
package app.features;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import android.os.SystemClock;
import logging.LogCategory;
import app.logging.LogConfig;
import logging.LogLevel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import base.p_2;

public final class StartupTimerAction extends SuspendLambda implements Function2 {
    public final ElapsedTracker owner;

    public StartupTimerAction(ElapsedTracker elapsedTimers, Continuation continuation) {
        super(2, continuation);
        this.owner = elapsedTimers;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // Each copy shares the owner, so every invocation feeds the same events flow.
        return new StartupTimerAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StartupTimerAction copy = (StartupTimerAction) create((FlowCollector) p1, (Continuation) p2);
        copy.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object results) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        oa.s_2.d(results);
        // Unlike reportElapsed, the stamp is sent before the log check, so an exception thrown
        // there comes after the value is already in events.
        this.owner.events.e(Long.valueOf(SystemClock.elapsedRealtime()));
        LogLevel level = LogLevel.Info;
        LogCategory category = LogCategory.Kitten;
        String className = p_2.a0(ElapsedTracker.class.getName(), '$');
        String tag = p_2.Z('.', className, className);
        if (tag.length() != 0) {
            p_2.P(tag, "Kt");
        }
        int threshold = LogConfig.a;
        category.name();
        // Resolves the log tag and checks the level; no output is produced.
        switch (level.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                int levelThreshold = LogConfig.a;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
