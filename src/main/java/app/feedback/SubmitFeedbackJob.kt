package app.feedback

import app.mapplaces.flow.ParkingMapCollector
import app.notification.FeedbackParams

internal suspend fun FeedbackViewModel.SubmitFeedbackJob(request: FeedbackParams) {
    // Variant 5 of ParkingMapCollector handles the results of saving this request.
    app.notification.SaveFeedbackFlow(repository, request)
        .collect(ParkingMapCollector(this@SubmitFeedbackJob,
            5
        ))
}
