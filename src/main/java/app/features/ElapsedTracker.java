/*
 * Records monotonic elapsed-time stamps into a shared flow and exposes a lazily built state
 * object. The constructor keeps the scope and producer and runs a log-level check that writes
 * nothing. It then creates two identically configured drop-oldest shared flows, calling e with
 * null on the second before storing it. Finally it forces the lazy built from an ActionRouter over
 * this instance. reportElapsed repeats the log check and passes the current
 * SystemClock.elapsedRealtime() to events through e.
 */
package app.features;

import app.collect.FlowUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;
import Du.BufferOverflow;
import Eu.MutableSharedFlow;
import Eu.Q0_2;
import Xt.Lazy;
import android.os.SystemClock;
import app.welvivia.detail.FunctionReferenceAdapter;
import app.filter.ElapsedProducer;
import app.lifecycle.ElapsedLifecycle;
import logging.LogCategory;
import app.logging.LogConfig;
import logging.LogLevel;
import app.reporting.ElapsedReporter;
import coupons.presentation.ActionRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import base.p_2;

public final class ElapsedTracker implements ElapsedReporter, ElapsedLifecycle {
    public final Lazy lazyState;
    public final Function1 producer;
    public final CoroutineScope scope;
    public final ChargingStatusMapper config;
    public final MutableSharedFlow events;
    public final MutableSharedFlow pendingEvents;
    public final Q0_2 state;
    /**
     * Both callbacks start null; the constructor does not set them.
     */
    public Function3 onStart;
    public Function2 onStop;

    public ElapsedTracker(CoroutineScope coroutineScope, ElapsedProducer mainActivity,
                   Du.e_2 pendingIntentRequest, FunctionReferenceAdapter mainViewModel) {
        this.scope = coroutineScope;
        this.producer = mainActivity;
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
            // Ordinals 0 to 4 share one branch that only reads the threshold; any other ordinal
            // throws NoWhenBranchMatchedException.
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
        ChargingStatusMapper changeMonitor = ChargingStatusMapper.INSTANCE;
        this.config = changeMonitor;
        BufferOverflow dropOldestBufferOverFlowPolicy = BufferOverflow.DROP_OLDEST;
        this.events = FlowUtils.createSharedFlow(1, 0, dropOldestBufferOverFlowPolicy, 2);
        MutableSharedFlow flow = FlowUtils.createSharedFlow(1, 0, dropOldestBufferOverFlowPolicy, 2);
        flow.e(null);
        this.pendingEvents = flow;
        // The lazy receives this before construction finishes; both flows are already assigned by
        // then, while onStart and onStop are still null.
        this.lazyState = nd.a_2.j(new ActionRouter(this, 9));
        // Forcing the lazy here runs its initializer during construction, so state is set as soon
        // as the constructor returns.
        this.state = (Q0_2) this.lazyState.getValue();
    }

    @Override
    public final void reportElapsed() {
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
        // elapsedRealtime counts milliseconds since boot, including deep sleep, and ignores
        // wall-clock changes, so stamps sent here can be subtracted to measure intervals.
        this.events.e(Long.valueOf(SystemClock.elapsedRealtime()));
    }
}
