package tordelin.connection

import app.ui.callback.ActionDispatcher
import app.actions.IndexedAction
import callbacks.ConnectionCallback
import car.connection.BaseCarConnection
import connection2.CarStateListener
import connection2.ConnectionData
import app.c2p.ConnectionState2
import connection2.P2cCommunicating
import app.alerts.DisconnectErrorStatus
import app.alerts.EventSink
import app.alerts.EventVisitor
import app.alerts.WindowStatus
import debug.DebugConnectionConfig
import app.events.EventChannel
import car.version.PiloPaVersionMessage
import car.version.PiloPaVersion as ProtocolState
import app.vehicle.events.Logger2
import app.p2c2.P2CController
import p2ccontrol.P2CRelayController
import references.VersionCallbackReference
import car.params.ConnectionParams as ConnectionRequest
import app.connection.ConnectionSession
import stateholder.StateFlowHolder
import tasks.ConnectionErrorTask

/**
 * Coordinates communication with the car, including connection errors, window status,
 * connection state tracking and received messages, all handled on the dependencies' executor.
 * Delegates lower-level communication to a specific implementation (e.g. P2CController).
 */
class ConnectionManager(
    p2CCommunicating: P2cCommunicating,
    @JvmField val dependencies: EventChannel,
    @JvmField val debugConfig: DebugConnectionConfig,
    callback: ConnectionCallback,
) : CarStateListener, ActionDispatcher {
    /**
     * Set from outside; the manager itself does not assign it.
     */
    @JvmField
    var session: ConnectionSession? = null

    @JvmField
    val callback: () -> Unit = callback

    // Debug mode ordinal 0 keeps the given communicator, the others use a local controller
    @JvmField
    val communicator: P2cCommunicating = when (debugConfig.demoModeWithoutCarCommunication.ordinal) {
        0 -> p2CCommunicating
        1, 2 -> P2CRelayController(this, dependencies.queue, Logger2, debugConfig)
        3, 4 -> P2CController(this, dependencies.queue, Logger2, debugConfig)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Starts disconnected with an undefined protocol version and no entries, before any event from
     * the car arrives.
     */
    @JvmField
    var state: BaseCarConnection = createState(
        ConnectionRequest(
            ConnectionData(ConnectionState2.DISCONNECTED, DisconnectErrorStatus),
            PiloPaVersionMessage(ProtocolState.UNDEFINED),
            WindowStatus.NOT_FULL,
            emptyList(),
        ),
        communicator,
    )

    /**
     * Seeded with the initial state so collectors get a value immediately.
     */
    @JvmField
    val stateFlow: StateFlowHolder = StateFlowHolder(13, false).apply { value = state }

    /**
     * Same holder as stateFlow, not a copy.
     */
    @JvmField
    val sharedStateFlow: StateFlowHolder = stateFlow

    /** What the session reports the car's status to: the current connection state. */
    val statusListener: EventVisitor get() = state

    /**
     * The car's park assist version, as the first connection (VehicleLink) reads it from the car's static info
     * response: the current connection posts it to the session, and the manager publishes the connection again.
     */
    fun onReceivedPiloPaVersion(version: ProtocolState) {
        state.updatePiloPaVersion(state.piloPaVersionInfo.copy(piloPaVersion = version))
        stateFlow.value = state
    }

    /**
     * Every state shares the manager's executor and callback, and reports the received version
     * back to onReceivedPiloPaVersion.
     */
    fun createState(
        request: ConnectionRequest,
        communicator: P2cCommunicating,
    ): ConnectionImpl {
        val versionCallback = VersionCallbackReference(
            1, this, ConnectionManager::class.java, "onReceivedPiloPaVersion",
            "onReceivedPiloPaVersion(Ltechnology/veltenor/cat/remoteparkassistcoremeb/core/common/data/PiloPaVersion;)V",
            0, 21,
        )
        return ConnectionImpl(
            request,
            communicator,
            debugConfig,
            dependencies.queue,
            versionCallback,
            callback,
        )
    }

    /**
     * Handles a car connection error on the executor.
     *
     * @param connectionErrorStatus The reason for the error.
     * @param connectionErrorDescription A description of the error.
     */
    override fun onCarConnectionError(connectionErrorStatus: EventSink, connectionErrorDescription: String) {
        // All callbacks are posted to the executor rather than handled on the caller's thread, so
        // they run in posting order against a consistent state.
        dependencies.queue.post(ConnectionErrorTask(this, connectionErrorStatus, connectionErrorDescription, 4))
    }

    /**
     * Handles changes to the window status.
     * Delegates the status change to the current state.
     *
     * @param status The new status of the window.
     */
    override fun onWindowStatusChanged(status: WindowStatus) {
        dependencies.queue.post(ActionTask(1, this, status))
    }

    /**
     * Handles changes to the car connection state.
     * Delegates the state change to the current state.
     *
     * @param state The new car connection state.
     */
    override fun onCarConnectionStateChanged(state: ConnectionState2) {
        dependencies.queue.post(ActionTask(0, this, state))
    }

    /**
     * Handles the reception of advertisement data on the executor.
     *
     * @param value The advertisement value received.
     */
    override fun onAdvertisementReceived(value: Int) {
        // The value is passed as the action index for the indexed action.
        dependencies.queue.post(IndexedAction(value, 2, this))
    }

    /**
     * Dispatches user-triggered disconnection errors on the executor.
     *
     * @param connectionErrorStatus The reason for the disconnection.
     * @param callback Passed on with the error; may be null.
     */
    override fun dispatch(connectionErrorStatus: EventSink, callback: (() -> Unit)?) {
        dependencies.queue.post(ConnectionErrorTask(this, connectionErrorStatus, callback, 5))
    }

    /**
     * Handles received event data on the executor.
     *
     * @param payload The byte array containing the event data.
     * @param eventSize The size value passed with the event data.
     * @param eventType The type of the event data.
     */
    override fun onMessageReceived(payload: ByteArray, eventSize: Long, eventType: Byte) {
        // The payload array is passed as is, so the caller must not reuse it before the task runs.
        dependencies.queue.post(EventData(this, payload, eventSize, eventType))
    }
}
