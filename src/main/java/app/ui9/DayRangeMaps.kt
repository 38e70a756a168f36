package app.ui9

import app.places2.OpeningHours
import app.resources.StringResource

/**
 * The day-range map of [List.buildDayRangeMap] for callers that hold the strings as receiver. A
 * place's opening hours come as an untyped list (Restaurant, ServicePartner); its OpeningHours
 * entries are the ones shown.
 */
@JvmName("buildDayRangeMapOfAny")
fun StringResource.buildDayRangeMap(openingHours: List<Any?>): Map<String, String> =
    openingHours.filterIsInstance<OpeningHours>().buildDayRangeMap(this)

/** As above, for a typed list of schedules (a paid place's opening hours). */
@JvmName("buildDayRangeMapOfSchedules")
fun StringResource.buildDayRangeMap(schedules: List<OpeningHours>): Map<String, String> =
    schedules.buildDayRangeMap(this)
