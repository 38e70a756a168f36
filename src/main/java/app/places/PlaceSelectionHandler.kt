package app.places

import app.action3.SuspendHandler
import app.map.EmitResultFlow
import app.poi2.PoiEventHolder
import map.overlay.CameraPosition
import kotlinx.coroutines.flow.first

/**
 * Handles the logic for selecting a location by capturing the map's first available camera position
 * and emitting its location through a provided emitter.
 *
 * @param source Provides the flow with map data such as camera position.
 * @param handler Emits the location data when a location is selected.
 */
class PlaceSelectionHandler(
    private val source: FlowSource,
    private val handler: EmitResultFlow
) : SuspendHandler<Unit, Unit> {

    /**
     * Waits for the first camera position from the map source and emits its location
     * using the handler.
     *
     * @param action Trigger to initiate the emission of the camera location.
     */
    override suspend fun handle(action: Unit) {
        // first() suspends until the camera flow emits, then stops collecting. Only that one
        // position is emitted. If the flow never emits, handle never returns.
        (source as PoiEventHolder).eventFlow.emit((handler.handle(Unit) as CameraPosition?)?.location)
    }

    /** The same, as its Java resume frame (StateContinuation) calls it. */
    suspend fun handleSelection() = handle(Unit)
}
