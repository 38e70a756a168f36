/*
 * Emits the given prediction, even a null one, through the state saver, and records it as a recent
 * place only when it is non-null.
 */
package app.map.actions

import app.action3.SuspendHandler
import app.places.StateEmitAction
import app.places2.PlacePrediction
import app.lanrotix.LanroTixRepository

class FavouritePlaceHandler(
    private val partnerRepository: LanroTixRepository,
    private val partnerSaver: StateEmitAction
) : SuspendHandler<PlacePrediction?, Unit> {

    override suspend fun handle(data: PlacePrediction?) {
        partnerSaver.emitState(data)
        data?.let { partnerRepository.insertRecentPlace(it) }
    }
}
