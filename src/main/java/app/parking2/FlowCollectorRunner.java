/*
 * Producer that refreshes a session under a lock. It takes the session's state flow and data, an
 * ActionFactory built from itself, and an ObserveContinuation that collects the launch action's
 * flow up to its first settled result. It hands all four to withMutexLock and returns what that
 * call returns.
 */
package app.parking2;

import app.action3.Producer;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.parking.ActionFactory;
import app.screens2.EnrollmentScreenKt;
import parking.api.SessionState;

public final class FlowCollectorRunner implements Producer {
    public final SessionHolder holder;
    public final ScopedLaunchAction action;

    public FlowCollectorRunner(SessionHolder holder, ScopedLaunchAction action) {
        this.holder = holder;
        this.action = action;
    }
    @Override public final Object invoke() {
        // The holder must also be a SessionState; otherwise the cast throws before any locking.
        SessionState target = (SessionState) holder;
        MutableStateFlow state = target.flow;
        ActionFactory factory = new ActionFactory(this, 5);
        ObserveContinuation runner = new ObserveContinuation(this, null);
        return EnrollmentScreenKt.withMutexLock(state, target.data, factory, runner);
    }
}
