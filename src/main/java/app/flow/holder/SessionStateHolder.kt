package app.flow.holder

import app.alerts.ObstructionEvent
import app.alerts.PauseReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import parking.ParkingDirection
import app.drive.TouchDiagnosisPresenter
import app.capture.register
import app.capture.unregister
import scenario.ScenarioHost

class SessionStateHolder(
    private val presenter: TouchDiagnosisPresenter,
) : SessionController, ScenarioHost {

    /**
     * The id comes from the presenter's hash code, so two holders on the same presenter get the
     * same id.
     */
    override val sessionId: Int = presenter.hashCode()

    private val _currentFrame = MutableStateFlow<ObstructionEvent?>(null)
    val currentFrame = _currentFrame.asStateFlow()

    private val _isConnected = MutableStateFlow(PauseReason.NONE)
    val isConnected = _isConnected.asStateFlow()

    private val _isReady = MutableStateFlow(false)
    val isReady = _isReady

    private val _isActive = MutableStateFlow(false)
    val isActive = _isActive

    private val _lifecycle = MutableStateFlow(ParkingDirection.INIT)
    val lifecycle: StateFlow<ParkingDirection> = _lifecycle

    private val _running = MutableStateFlow(true)
    val isRunning = _running.asStateFlow()

    /**
     * The holder registers with the dispatcher before copying the presenter's current values, and
     * attach() runs last, after the flows are seeded.
     */
    init {
        presenter.dispatcher.register(this)
        _isReady.update { presenter.panelOpen }
        _isActive.update { presenter.actionsOpen }
        _currentFrame.update { presenter.lastValues }
        _lifecycle.update { presenter.diagnosisStep }
        presenter.attach()
    }

    /**
     * Stops the presenter before unregistering this holder from its dispatcher.
     */
    override fun close() {
        presenter.stop()
        presenter.dispatcher.unregister(this)
    }

    /** Closes the RPA module's running park-assist session (see app.rpa.RpaModuleHolder). */
    fun closeRPAModule() {
        rpa.SessionHolder.starter.value?.close()
    }

    override fun cancelAll() {
        presenter.cancel()
    }

    fun setCurrentFrame(event: ObstructionEvent?) {
        _currentFrame.update { event }
    }

    fun setConnected(reason: PauseReason) {
        _isConnected.update { reason }
    }

    fun setLifecycle(direction: ParkingDirection) {
        _lifecycle.update { direction }
    }

    /**
     * Calling this always throws NullPointerException.
     */
    override fun stateFlow(): StateFlow<*> = throw NullPointerException()
}
