package app.map.actions

import app.action3.SuspendHandler
import app.places2.PlacePrediction
import app.lanrotix.LanroTixRepository
import app.route.importer.ListShuffler

class PartnerSearchTracker(private val eventSink : LanroTixRepository, private val analytics: ListShuffler): SuspendHandler<PlacePrediction, Unit> {

    /**
     * Stores the prediction as a recent place first, then passes its waypoint to the analytics
     * call.
     */
    override suspend fun invoke(prediction: PlacePrediction) {
        eventSink.insertRecentPlace(prediction)
        analytics(prediction.toWayPoint)
    }

}
