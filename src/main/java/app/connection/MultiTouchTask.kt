package app.connection

import app.ui9.debugLog
import app.ui9.warningLog
import app.vehicle.events.Logger2
import parking.ParkingCommand
import obstacles.GridPoint
import obstacles.ObstacleCell
import obstacles.ObstacleGrid
import statemachine2.DataEventThree

/**
 * Action that classifies a touch event.
 *
 * Tracks multi-touch gestures, translating them into parking commands, and resolves the
 * obstacle cell at the touch position using a cached hit-testing grid.
 */
class MultiTouchTask(
    private val session: ConnectionSession,
    private val activePointerCount: Short,
    private val pointerUp: Boolean,
    private val surfaceWidth: Float,
    private val surfaceHeight: Float,
    private val touchX: Float,
    private val touchY: Float,
) : () -> Unit {

    /**
     * Does nothing until the session has a status.
     */
    override fun invoke() {
        val appStatus = session.currentStatus ?: return
        val multiTouchDetected = activePointerCount > 1

        // Track the multi-touch gesture lifecycle.
        val events = Logger2.instance
        val bus = session.eventBus

        // The warning is logged only on the first multi-touch event, but the command is dispatched
        // on every event with more than one pointer.
        if (multiTouchDetected) {
            if (!session.multiTouchActive) {
                session.multiTouchActive = true
                events.warningLog("handleMultiTouchDetection(): MULTI_TOUCH_DETECTED!")
            }
            val command = ParkingCommand.INTERNAL_MULTI_TOUCH_DETECTED
            appStatus.currentUserAction = command
            appStatus.listener?.onUserActionChanged(appStatus)
            bus.handleInput(DataEventThree(appStatus.withUserAction(command)))
        }

        // This also runs after the block above, so a lift with two pointers still down sends
        // DETECTED and then ENDED in one call.
        if (session.multiTouchActive && pointerUp) {
            session.multiTouchActive = false
            events.debugLog("handleMultiTouchDetection(): MULTI_TOUCH_ENDED.")
            val command = ParkingCommand.INTERNAL_MULTI_TOUCH_ENDED
            appStatus.currentUserAction = command
            appStatus.listener?.onUserActionChanged(appStatus)
            bus.handleInput(DataEventThree(appStatus.withUserAction(command)))
        }

        // No cell is hit while several pointers are down or once the pointer is lifted.
        val touchedCell = if (pointerUp || multiTouchDetected) {
            ObstacleCell.EMPTY
        } else {
            // Reuse the obstacle snapshot when the surface size has not
            // changed; rebuild it otherwise.
            val grid = session.hitTestCache
            // The cache is keyed on exact float equality of the surface size; any change in width
            // or height rebuilds the grid and replaces the cache.
            val obstacles = if (grid == null || grid.width != surfaceWidth ||
                grid.height != surfaceHeight) {
                ObstacleGrid(surfaceWidth, surfaceHeight)
                    .also { session.hitTestCache = it }
                    .cells
            } else grid.cells
            // Cell bounds are inclusive on all sides, and the first cell in grid order wins where
            // cells overlap.
            obstacles.firstOrNull { cell ->
                val left: GridPoint = cell.topLeft
                val right: GridPoint = cell.bottomRight
                left.x <= touchX && touchX <= right.x &&
                    left.y <= touchY && touchY <= right.y
            } ?: ObstacleCell.EMPTY
        }

        // Only propagate a change in the hit-tested obstacle.
        if (touchedCell != appStatus.currentTouchCell) {
            appStatus.currentTouchCell = touchedCell
            appStatus.listener?.onTouchInfoChanged(appStatus)
        }
    }
}
