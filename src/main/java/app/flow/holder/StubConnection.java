/*
 * Reconnectable session with fixed state and no connector. connected reads TRUE, the waiting state
 * holds a FunctionNotAvailableTyped for WAITING_FOR_CHANGE_ON_VEHICLE, status is PauseReason.NONE
 * and reconnecting is FALSE. refresh calls the ReconnectStub directly, and close does nothing.
 */
package app.flow.holder;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.alerts.FunctionNotAvailableTyped;
import app.alerts.PauseReason;
import app.collect.FlowUtils;
import app.connection.Reconnectable;
import app.functions.Function0;
import app.parking.AlertType;
import app.stub.ReconnectStub;
import app.ui9.TordeLinChargingViews;

import coupons.presentation.ActionRouter;

public final class StubConnection implements SessionController, Reconnectable {
    public final StateFlow connected;
    public final Function0 onReconnect;
    public final StateFlow reconnecting;
    public final StateFlow statusFlow;
    /**
     * Always 0, whereas ActiveConnection takes its version from its connector's hash code.
     */
    public final int version;
    public final StateFlow waitingState;

    @Override // app.flow.holder.SessionController
    public final int getVersion() {
        return this.version;
    }

    @Override // app.connection.Reconnectable
    public final void refresh() {
        this.onReconnect.invoke();
    }

    @Override // app.connection.Reconnectable
    public final StateFlow getReconnecting() {
        return this.reconnecting;
    }

    @Override // app.connection.Reconnectable
    public final SharedFlow getConnected() {
        return this.connected;
    }

    @Override // app.connection.Reconnectable
    public final SharedFlow getWaitingState() {
        return this.waitingState;
    }

    @Override // app.connection.Reconnectable
    public final SharedFlow getStatus() {
        return this.statusFlow;
    }

    @Override // app.connection.Reconnectable
    public final void reconnect() {
        // Unlike refresh, which calls the stub directly, reconnect hands its work to
        // TordeLinChargingViews.dispatch.
        TordeLinChargingViews.dispatch(this, new ActionRouter(this, 28));
    }

    /**
     * There is nothing to release, because no connector or dispatcher registration is held.
     */
    @Override // java.io.Closeable
    public final void close() {
    }

    public StubConnection(ReconnectStub stub) {
        this.onReconnect = stub;
        this.version = 0;
        // Each flow is a read-only view of a MutableStateFlow that is created inline and not kept,
        // so nothing in this class can change these values after construction.
        this.connected = FlowKt.asStateFlow(FlowUtils.mutableStateFlow(Boolean.TRUE));
        this.waitingState = FlowKt.asStateFlow(FlowUtils.mutableStateFlow(new FunctionNotAvailableTyped(AlertType.WAITING_FOR_CHANGE_ON_VEHICLE)));
        this.statusFlow = FlowKt.asStateFlow(FlowUtils.mutableStateFlow(PauseReason.NONE));
        this.reconnecting = FlowKt.asStateFlow(FlowUtils.mutableStateFlow(Boolean.FALSE));
    }
}
