package parking

import app.alerts.ObstructionEvent

/**
 * The values that a parking state carries; each values type says which obstruction event, if any,
 * a change of the engine state raises.
 */
interface ParkingValues {
    fun createState(eventType: Boolean?, statusData1: Boolean): ObstructionEvent?
}
