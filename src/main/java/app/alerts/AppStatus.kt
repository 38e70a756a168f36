package app.alerts

import app.alerts.AppLifecycle as Lifecycle
import parking.ParkingCommand
import app.parking.ParkingState
import app.parking.SideEffect
import app.touch.TouchCell

/**
 * Consolidated status of the app: lifecycle, user action, side effect, touch cell,
 * screen and safety instruction status.
 */
data class AppStatus(
    private val _lifecycle: Lifecycle,
    private val _userAction: ParkingCommand,
    private val _sideEffect: SideEffect,
    private val _touchCell: TouchCell,
    private val _screen: ParkingState,
    private val _safetyInstructionStatus: TouchDiagnosisStatus,
) {
    /**
     * Holds at most one listener; attaching another replaces the previous one.
     */
    var listener: EventVisitor? = null

    // Current values, initialised from the constructor arguments.
    var currentLifecycle: Lifecycle = _lifecycle
        private set

    var currentUserAction: ParkingCommand = _userAction

    var currentSideEffect: SideEffect = _sideEffect
        private set

    var currentTouchCell: TouchCell = _touchCell

    var currentScreen: ParkingState = _screen
        private set

    var currentSafetyInstructionStatus: TouchDiagnosisStatus = _safetyInstructionStatus
        private set

    // The same current values under the short names the car connections read (the lifecycle is
    // also written by the lifecycle observer, which then notifies the listener itself).
    var lifecycle: Lifecycle
        get() = currentLifecycle
        set(value) { currentLifecycle = value }

    val userAction: ParkingCommand get() = currentUserAction

    val sideEffect: SideEffect get() = currentSideEffect

    val touchCell: TouchCell get() = currentTouchCell

    /** The touched cell, as the MEB/MLB connections name it. */
    val touchInfo: TouchCell get() = currentTouchCell

    val screen: ParkingState get() = currentScreen

    val safetyInstructionStatus: TouchDiagnosisStatus get() = currentSafetyInstructionStatus

    /**
     * Passing null detaches the listener and sends no notifications.
     */
    fun attachListener(listener: EventVisitor?) {
        this.listener = listener
        // Immediately propagate each status to the attached listener
        this.listener?.lifecycleDidChange(this)
        // Each callback receives the whole status, so the listener reads whichever current value
        // it needs.
        this.listener?.onUserActionChanged(this)
        this.listener?.onSideEffectTriggered(this)
        this.listener?.onTouchInfoChanged(this)
        this.listener?.onScreenChanged(this)
        this.listener?.safetyInstructionDidChange(this)
    }

    /** A new status built from this one's constructor values with [userAction] (see the companion's). */
    fun withUserAction(userAction: ParkingCommand): AppStatus = withUserAction(this, userAction)

    companion object {
        /**
         * Builds a new status from the constructor values of the old one, so changes made to the
         * current fields of status are not carried over.
         */
        fun withUserAction(status: AppStatus, userAction: ParkingCommand): AppStatus =
            AppStatus(
                _lifecycle = status._lifecycle,
                _userAction = userAction,
                _sideEffect = status._sideEffect,
                _touchCell = status._touchCell,
                _screen = status._screen,
                _safetyInstructionStatus = status._safetyInstructionStatus,
            )
    }
}
