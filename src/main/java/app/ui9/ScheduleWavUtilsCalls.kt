package app.ui9

import app.resources.StringResource

/**
 * The schedule helpers of ScheduleWavUtils.kt under the file's name, as StationDetailViewModel calls
 * them (`ScheduleWavUtils.buildDayRangeMap(strings, openingHours)`).
 */
object ScheduleWavUtils {
    /** A station's opening hours come as an untyped list; its OpeningHours entries are shown. */
    fun buildDayRangeMap(stringResource: StringResource, openingHours: List<Any?>): Map<String, String> =
        stringResource.buildDayRangeMap(openingHours = openingHours)
}
