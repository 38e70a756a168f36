/*
 * Exposes a status flow, a lock and a validity check over an AppContext, and execute() resets the
 * state. The flow is a SwitchedFlow built over a MutableStateFlow that starts at null. execute
 * sets that state back to null and clears the host's ValidityTracker.
 * isMaintenanceStatusReportValid and execute both cast host to ValidityTracker, so the AppContext
 * passed in must also be one.
 */
package app.vehicle7;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.account2.Target2;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.collect.FlowUtils;
import app.poi.SwitchedFlow;
import callbacks.SuspendCallback;

import kotlin.coroutines.Continuation;

public final class StateResetter implements Target2, SuspendCallback {

    public final AppContext host;
    /**
     * Created unlocked; this class only hands it out through getLock() and never locks it itself.
     */
    public final kotlinx.coroutines.sync.Mutex scope;
    public final MutableStateFlow stateFlow;
    public final SwitchedFlow flowCollector;

    public StateResetter(AppContext host) {
        this.host = host;
        this.scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.flowCollector = new SwitchedFlow(stateFlow, 13);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getStatusFlow() {
        return this.flowCollector;
    }

    @Override
    public final kotlinx.coroutines.sync.Mutex getLock() {
        return this.scope;
    }

    @Override
    public final boolean isMaintenanceStatusReportValid() {
        return ((ValidityTracker) host).isValid();
    }

    @Override
    public final Object execute(Continuation continuation) {
        this.stateFlow.setValue(null);
        ((ValidityTracker) host).clear();
        return kotlin.Unit.INSTANCE;
    }
}
