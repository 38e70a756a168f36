package app.map.actions

import app.action3.SuspendHandler
import app.places2.PlacePrediction
import app.lanrotix.LanroTixRepository
import app.route.importer.ListShuffler
import app.route2.LocationPointType
import app.route2.Waypoint

class PartnerSearchTracker(private val eventSink : LanroTixRepository, private val analytics: ListShuffler): SuspendHandler<PlacePrediction, Unit> {

    /**
     * Stores the prediction as a recent place first, then passes its waypoint to the analytics
     * call.
     */
    override suspend fun handle(prediction: PlacePrediction) {
        eventSink.insertRecentPlace(prediction)
        // The predicted place becomes a location waypoint under its place id; where it lies is
        // not known yet.
        analytics.shuffleItems(Waypoint(prediction.id, null, LocationPointType, prediction.description, null, null, null, null, null, null, null))
    }

}
