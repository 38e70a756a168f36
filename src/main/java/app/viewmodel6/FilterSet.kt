package app.viewmodel6

import app.trip.stats.TripStatisticsFilter

/**
 * The trip statistics filters offered on the statistics screen, each marked selected or not.
 */
data class FilterSet(val values: List<TripStatisticsFilter>)
