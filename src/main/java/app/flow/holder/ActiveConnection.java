/*
 * Wraps a ParkingFailedState connector as a Reconnectable session and mirrors its termination
 * event and reconnect permission in state flows. The constructor builds the flows, registers with
 * the connector's event dispatcher, seeds the flows from the connector and only then starts it.
 * close undoes this by stopping the connector and unregistering. refresh and reconnect are
 * forwarded to the connector, and reconnect sends RECONNECT only when the connector allows it.
 * connected always reads TRUE and status always reads PauseReason.NONE, because no reference to
 * their mutable flows is kept.
 */
package app.flow.holder;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.alerts.PauseReason;
import app.alerts.TerminationEvent;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.connection.Reconnectable;
import app.drive.ParkingFailedState;
import app.events.EventChannel;
import parking.ParkingCommand;
import app.ui9.TordeLinSupport;
import app.vehicle.events.Logger2;

import com.google.android.gms.internal.measurement.J0_2;

public final class ActiveConnection implements SessionController, Reconnectable, SessionExtras {
    /**
     * This is the writable side of reconnecting, so a value written through isLocked shows up in
     * getReconnecting.
     */
    public final MutableStateFlow connectingState;
    public final StateFlow connected;
    public final ParkingFailedState connector;
    /**
     * Taken from the connector's hashCode at construction, so getVersion stays fixed for the life
     * of this object.
     */
    public final int connectorHash;
    /**
     * Shares one MutableStateFlow with waitingState, so a value written here is what
     * getWaitingState subscribers see.
     */
    public final MutableStateFlow errorState;
    public final StateFlow reconnecting;
    public final StateFlow statusFlow;
    public final StateFlow waitingState;

    @Override // app.flow.holder.SessionController
    public final int getVersion() {
        return this.connectorHash;
    }

    /** The connecting flow is the reconnect latch that ModuleLambda's kind 10 sets (the session's isLocked flag). */
    @Override // app.flow.holder.SessionExtras
    public final MutableStateFlow<Boolean> isLocked() {
        return this.connectingState;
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
    public final void refresh() {
        this.connector.refresh();
    }

    @Override // app.connection.Reconnectable
    public final void reconnect() {
        ParkingFailedState parkingFailedState = this.connector;
        // The flag is read at call time, so a permission change on the connector after
        // construction takes effect here; when it is false the call only logs.
        if (parkingFailedState.reconnectAllowed) {
            parkingFailedState.send(ParkingCommand.RECONNECT);
        } else {
            ((EventChannel) parkingFailedState.eventChannel).getClass();
            TordeLinSupport.log(Logger2.DEFAULT, "reconnect() was called, but is currently not allowed!");
        }
    }

    @Override // java.io.Closeable
    public final void close() {
        this.connector.stop();
        this.connector.eventDispatcher.unregister(this);
    }

    public ActiveConnection(ParkingFailedState connector) {
        int hashCode = connector.hashCode();
        this.connector = connector;
        this.connectorHash = hashCode;
        this.connected = FlowKt.asStateFlow(FlowUtils.mutableStateFlow(Boolean.TRUE));
        MutableStateFlow errorFlow = FlowUtils.mutableStateFlow(null);
        this.errorState = errorFlow;
        this.waitingState = FlowKt.asStateFlow(errorFlow);
        this.statusFlow = FlowKt.asStateFlow(FlowUtils.mutableStateFlow(PauseReason.NONE));
        MutableStateFlow connectingFlow = FlowUtils.mutableStateFlow(Boolean.FALSE);
        this.connectingState = connectingFlow;
        this.reconnecting = FlowKt.asStateFlow(connectingFlow);
        connector.eventDispatcher.register(this);
        // Copy the connector's current state into the local flows.
        TerminationEvent terminationEvent = connector.terminationEvent;
        MutableStateFlow mutableStateFlow;
        Object value;
        // compareAndSet retries if another writer changed errorState between the read and the
        // write, so the loop ends with terminationEvent stored whatever was there before
        // (initially null).
        do {
            mutableStateFlow = this.errorState;
            value = mutableStateFlow.getValue();
            TerminationEvent typed = (TerminationEvent) value;
        } while (!mutableStateFlow.compareAndSet(value, terminationEvent));
        boolean reconnectAllowed = connector.reconnectAllowed;
        MutableStateFlow mutableStateFlow2;
        Object value2;
        // Same retry pattern for the reconnect latch: each pass rereads connectingState, which
        // starts at FALSE, and repeats until the J0_2.x call returns true.
        do {
            mutableStateFlow2 = this.connectingState;
            value2 = mutableStateFlow2.getValue();
        } while (!J0_2.x((Boolean) value2, reconnectAllowed, mutableStateFlow2, value2));
        // The connector is started only after this object is registered and its flows hold the
        // connector's current state.
        connector.start();
    }
}
