/*
 * Stores a received UI event as the statistic for the request's interval type and offset.
 */
package app.flow15

import app.flow3.UiEvent

class LoadStatisticsAction(
    private val owner: LoadSupplier,
    private val request: StatisticsRequestKey
) {

    suspend operator fun invoke(data: UiEvent<*>) {
        owner.state.updateStatistic(request.tripStatisticsIntervalType, request.offset, data)
    }
}
