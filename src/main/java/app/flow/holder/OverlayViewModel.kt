package app.flow.holder

import androidx.lifecycle.ViewModel
import app.alerts.ObstructionEvent
import app.alerts.ParkingMode
import app.alerts.PauseReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import parking.DriveState
import parking.ParkingDirection
import presenter.DrivePresenter
import app.drive.ScenarioSelectionPresenter
import app.capture.unregister
import rpa.TrajectoryRenderData
import scenario.ScenarioHost
import scenario.ScenarioType

class OverlayViewModel(
    scenarioType: ScenarioType,
    override val sessionId: Int,
) : ViewModel(), SessionController, ScenarioHost {

    /**
     * The flow wraps a fresh MutableStateFlow that nothing keeps, so it always holds the scenario
     * type passed to the constructor.
     */
    val ownerState = MutableStateFlow(scenarioType).asStateFlow()

    private val _spareFlag = MutableStateFlow(false)

    private val _waiting = MutableStateFlow(false)
    val isWaiting: MutableStateFlow<Boolean> = _waiting

    private val _connected = MutableStateFlow(false)
    val isConnected = _connected

    private val _ready = MutableStateFlow(false)
    val isReady = _ready

    private val _active = MutableStateFlow(false)
    val isActive = _active

    private val _pendingCommand = MutableStateFlow<ObstructionEvent?>(null)
    val pendingCommand = _pendingCommand.asStateFlow()

    private val _lastResult = MutableStateFlow(PauseReason.NONE)
    val lastResult = _lastResult.asStateFlow()

    private val _status = MutableStateFlow(ParkingMode.NONE)
    val status = _status.asStateFlow()

    private val _isPaused = MutableStateFlow(false)
    val isPaused = _isPaused.asStateFlow()

    internal val _lifecycle = MutableStateFlow(DriveState.INIT)
    val lifecycle = _lifecycle.asStateFlow()

    private val _isRecording = MutableStateFlow(false)
    val isRecording = _isRecording

    private val _isStopping = MutableStateFlow(false)
    val isStopping = _isStopping

    private val _isDone = MutableStateFlow(false)
    val isDone = _isDone
    internal val _position = MutableStateFlow(emptySet<Any>())
    val position = _position.asStateFlow()

    private val _progress = MutableStateFlow(ParkingDirection.INIT)
    val progress = _progress.asStateFlow()

    /**
     * Internal so that OverlayUpdateJob can swap frames with compareAndSet; outside the module
     * only the read-only latestFrame is visible.
     */
    internal val _latestFrame = MutableStateFlow<TrajectoryRenderData?>(null)
    val latestFrame = _latestFrame.asStateFlow()

    @JvmField var primarySession: ScenarioSelectionPresenter? = null
    @JvmField var secondarySession: DrivePresenter? = null

    /**
     * Both flows are set on every call, so isPaused always follows the latest status.
     */
    fun setStatus(newStatus: ParkingMode) {
        _status.update { newStatus }
        // _isPaused is true while parking or undoing.
        _isPaused.update { newStatus == ParkingMode.PARKING || newStatus == ParkingMode.UNDOING }
    }

    fun setPendingCommand(command: ObstructionEvent?) {
        _pendingCommand.update { command }
    }

    fun setLastResult(reason: PauseReason) {
        _lastResult.update { reason }
    }

    fun setProgress(direction: ParkingDirection) {
        _progress.update { direction }
    }

    /**
     * Each session is stopped before this holder is unregistered from its dispatcher; either
     * session may be null and is then skipped.
     */
    override fun close() {
        secondarySession?.stop()
        secondarySession?.dispatcher?.unregister(this)
        primarySession?.stop()
        primarySession?.dispatcher?.unregister(this)
    }

    /**
     * Cancels the secondary session before the primary one; null sessions are skipped.
     */
    override fun cancelAll() {
        secondarySession?.cancel()
        primarySession?.cancel()
    }
}
