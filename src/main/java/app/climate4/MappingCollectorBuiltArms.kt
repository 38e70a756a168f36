package app.climate4

import map.overlay.CameraPosition2
import android.content.Intent
import app.charging9.Charging
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsIntervalType
import kotlinx.coroutines.flow.FlowCollector

/**
 * The arms of MappingCollector (left out of the build; see README) that callers build:
 * kind 2 (app.finance.form.FlowCollectorJob) passes on view intents that carry data, kind 15
 * (app.flow10.FlowCollectContinuation) maps a loaded charging to its car-captured timestamp, kind 20 (MappedFlowR kind 25;
 * the fuel prices' trip statistics reach it) lists the trip statistics intervals with the selected one marked; kinds 23
 * and 24 (app.vehicle.ui3.MappedFlowR kind 28 and its default; the demo garage and the garage reach them) pass a success on and
 * a loading or error as null.
 */
class MappingCollector(
    val collector: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> {
                val intents = value as Intent?
                if (intents != null && intents.action == "android.intent.action.VIEW" && intents.data != null) {
                    collector.emit(value)
                }
            }
            15 -> {
                when (val event = value as UiEvent<*>) {
                    is SuccessResult<*> -> collector.emit(SuccessResult((event.value as Charging?)?.carCapturedTimestamp))
                    is ErrorResult, is Loading -> Unit
                }
            }
            20 -> {
                // A null selection means Weekly. Exactly one of the three entries is marked
                // selected, and the list order is fixed as weekly, monthly, yearly.
                val tripStatisticsSelectedInterval = (value as TripStatisticsIntervalType?) ?: TripStatisticsIntervalType.WEEK
                val tripStatisticsSelectedIntervalList = listOf(
                    TripStatisticsInterval(
                        TripStatisticsIntervalType.WEEK,
                        tripStatisticsSelectedInterval == TripStatisticsIntervalType.WEEK,
                    ),
                    TripStatisticsInterval(
                        TripStatisticsIntervalType.MONTH,
                        tripStatisticsSelectedInterval == TripStatisticsIntervalType.MONTH,
                    ),
                    TripStatisticsInterval(
                        TripStatisticsIntervalType.YEAR,
                        tripStatisticsSelectedInterval == TripStatisticsIntervalType.YEAR,
                    ),
                )

                collector.emit(tripStatisticsSelectedIntervalList)
            }
            23 -> {
                // Non-success events become null, so downstream sees an explicit null instead of
                // nothing.
                collector.emit((value as UiEvent<*>).let { it as? SuccessResult<*> })
            }
            24 -> {
                // Same as kind 23: non-success events become null rather than being dropped.
                collector.emit((value as UiEvent<*>).let { it as? SuccessResult<*> })
            }
            8 -> {
                val zoom = (value as CameraPosition2).zoom
                collector.emit(zoom)
            }
            else -> throw IllegalStateException("arm $kind left out")
        }
    }
}
