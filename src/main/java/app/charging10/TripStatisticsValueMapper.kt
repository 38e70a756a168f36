/*
 * Wraps a FlowCollector and turns raw preference values into enum values before passing them on,
 * with the scope number choosing the conversion. Scope 0 maps a set of names to a list of data
 * types, scope 1 maps one name to a data type, and any other scope maps one name to an interval
 * type. Each incoming event produces exactly one emission to the delegate. Names that match no
 * constant are logged at level 4, tagged with the repository, instead of failing the flow.
 */
package app.charging10

import app.logging.FileLogger
import app.trip.stats.TripStatisticsDataType
import app.trip.stats.TripStatisticsIntervalType
import app.ui9.StateUpdater
import kotlinx.coroutines.flow.FlowCollector
import app.messages.MessageFormatter

class TripStatisticsValueMapper(
    private val delegate: FlowCollector<Any?>,
    private val likeStatistics: TripStatisticsRepository,
    private val scope: Int
) : FlowCollector<Any?> {

    override suspend fun emit(event: Any?) {

        when (scope) {
            0 -> {
                // Each name is converted on its own, so one unknown name is logged and skipped
                // while the others still arrive. A set of three names with one unknown yields a
                // list of two.
                val metrics = event as Set<String>
                val receivedDataTypes = mutableListOf<TripStatisticsDataType>()
                for (metric in metrics) {
                    try {
                        receivedDataTypes.add(TripStatisticsDataType.valueOf(metric))
                    } catch (ex: IllegalArgumentException) {
                        FileLogger.log(
                            "*MS:" + StateUpdater.tagOf(likeStatistics),
                            4,
                            MessageFormatter.format(
                                "Unable to get TripStatisticsDataType for the value $metric\n${ex.stackTraceToString()} "
                            )
                        )
                    }
                }
                // An empty or all-unknown set still emits, as an empty list.
                delegate.emit(receivedDataTypes)
            }

            1 -> {
                val statisticsDataType = event as String
                // An empty string means no filter is selected and becomes null without logging.
                // Only a non-empty name that matches no constant is logged, and it also becomes
                // null.
                val result = if (statisticsDataType.isNotEmpty()) {
                    try {
                        TripStatisticsDataType.valueOf(statisticsDataType)
                    } catch (ex: IllegalArgumentException) {
                        FileLogger.log(
                            "*MS:" + StateUpdater.tagOf(likeStatistics),
                            4,
                            MessageFormatter.format(
                                "Unable to get TripStatisticsDataType for the value $statisticsDataType\n${ex.stackTraceToString()}"
                            )
                        )
                        null
                    }
                } else {
                    null
                }
                delegate.emit(result)
            }

            else -> {
                // This branch handles every scope other than 0 and 1. It treats empty and unknown
                // interval names the same way as the filter branch, emitting null in both cases.
                val intervalType = event as String
                val result = if (intervalType.isNotEmpty()) {
                    try {
                        TripStatisticsIntervalType.valueOf(intervalType)
                    } catch (ex: IllegalArgumentException) {
                        FileLogger.log(
                            "*MS:" + StateUpdater.tagOf(likeStatistics),
                            4,
                            MessageFormatter.format(
                                "Unable to get TripStatisticsIntervalType for the value $intervalType\n${ex.stackTraceToString()}"
                            )
                        )
                        null
                    }
                } else {
                    null
                }
                delegate.emit(result)
            }
        }
    }
}
