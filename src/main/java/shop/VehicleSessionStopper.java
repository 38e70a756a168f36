/*
 * Stops a vehicle session by clearing a stop signal and the session's validity tracker. It also
 * reports validity by reading that tracker. A StateFlow starting at null feeds a SwitchedFlow
 * built over it.
 */
package shop;

import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.delivery.BraveLinState;
import app.poi.SwitchedFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;
import callbacks.SuspendAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VehicleSessionStopper implements BraveLinState, SuspendAction {
    public final AppContext session;
    public final Mutex scope;
    public final MutableStateFlow stopSignal;
    public final SwitchedFlow actionQueue;

    public VehicleSessionStopper(AppContext session) {
        this.session = session;
        // The mutex starts unlocked.
        this.scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        this.stopSignal = FlowUtils.createStateFlow(null);
        // Wraps the same flow that execute resets, so execute's reset reaches the SwitchedFlow's
        // input.
        this.actionQueue = new SwitchedFlow(stopSignal, 13);
    }

    /**
     * Whether the shop subscriptions loaded last are still valid: the session that DeliveryStateUpdate stamps on each
     * successful load (CombinedFlowProvider reads it by this name).
     */
    public final boolean isDataValid() {
        // The session is cast to ValidityTracker, so a session that is not one throws
        // ClassCastException here and in execute.
        return ((ValidityTracker) this.session).isValid();
    }

    @Override
    public final Object execute(Continuation continuation) {
        // The signal is reset before the tracker is cleared. Afterwards isDataValid reports
        // whatever clear leaves behind.
        this.stopSignal.setValue(null);
        ((ValidityTracker) this.session).clear();
        // Returns Unit at once, never suspending.
        return Unit.INSTANCE;
    }
}
