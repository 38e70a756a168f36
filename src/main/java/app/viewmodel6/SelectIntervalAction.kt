/*
 * Forwards the chosen interval to the view model's getSubscriptionState and does nothing more.
 */
package app.viewmodel6

import app.trip.stats.TripStatisticsInterval

class SelectIntervalAction(
    private val viewModel: StatisticsViewModel,
    private val interval: TripStatisticsInterval,
) {

    suspend operator fun invoke() {
        viewModel.getSubscriptionState.invoke(
            interval = interval,
        )
    }

}
