package app.ui9

import app.R
import app.resources.StringResource
import app.poi.AvailabilityStatus
import app.poi.GraphData
import app.poi.PopularTimesState
import app.places2.ChargingStation
import app.screens2.ScreenDestinations
import app.ui10.formatShortTime
import app.ui10.getCapitalizedFullName
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.util.regex.Pattern
import kotlin.math.roundToInt

/*
 * ChartStateFactory.kt (left out of the build) is a class into which R8 merged the station's popular times
 * chart state with Guava's compact hash table helpers (getEntryIndex, setEntryIndex, createTable, removeEntry over
 * made-up textselection.FlowStateCollector and HashSmearing, which exist nowhere) and a records reflection interface;
 * its callers (PoiDetailFormats, StationDetailFormats) use createChartState only, held here, copied with these changes: the
 * chart's days as app.poi.GraphData (popularity rounded to whole percent, the live occupancy in percent as the chart
 * draws it), the state as PopularTimesState's fields.
 */
abstract class ChartStateFactory {
    companion object {
        @JvmStatic
        fun createChartState(
            station: ChargingStation,
            stringProvider: StringResource,
            hours: List<LocalTime>
        ): PopularTimesState? {
            // Stations without daily popularity give no chart at all.
            val popularityData = station.dailyPopularity ?: return null
            val today = LocalDate.now().dayOfWeek
            val connectorsList = station.connectors
            // A connector with no available count adds nothing to the free count but still adds to
            // the total.
            val availableCount = connectorsList.mapNotNull { it.countAvailable }.sum()
            val totalCount = connectorsList.sumOf { it.totalCount }
            // Occupancy is the used fraction. For example, 3 of 10 free gives 0.7.
            val currentOccupancy = 1.0f - (availableCount.toFloat() / totalCount)
            // This list is in Monday-to-Sunday order, the same as DayOfWeek.entries, so chart
            // entries and labels match by index.
            val dayEntries = listOf(
                DayOfWeek.MONDAY to popularityData.monday,
                DayOfWeek.TUESDAY to popularityData.tuesday,
                DayOfWeek.WEDNESDAY to popularityData.wednesday,
                DayOfWeek.THURSDAY to popularityData.thursday,
                DayOfWeek.FRIDAY to popularityData.friday,
                DayOfWeek.SATURDAY to popularityData.saturday,
                DayOfWeek.SUNDAY to popularityData.sunday
            )
            val chartEntries = ArrayList<GraphData>(dayEntries.size)

            for (entry in dayEntries) {
                val day = entry.first
                val popularities = entry.second.map { it.popularity.roundToInt() }

                chartEntries.add(
                    GraphData(
                        averagePopularity = popularities,
                        currentPopularity = if (day == today) currentOccupancy * 100f else null
                    )
                )
            }

            val rawLabels = DayOfWeek.entries.map { labelDay ->
                if (labelDay == today)
                    stringProvider.getString(R.string.poi_time_now)
                else
                    labelDay.getCapitalizedFullName()
            }

            // A NaN occupancy fails both comparisons and falls to the last branch.
            val statusMessage = when {
                currentOccupancy > 0.5f -> stringProvider.getString(R.string.emi_poi_time_lots_availability)
                currentOccupancy > 0.3f -> stringProvider.getString(R.string.emi_poi_time_average_availability)
                else -> stringProvider.getString(R.string.emi_poi_time_free_availability)
            }

            val freeCountText = "$availableCount/$totalCount"

            // The station is Unavailable only when no connector is free.
            val availabilityStatus = if (availableCount == 0) {
                AvailabilityStatus.Unavailable
            } else {
                AvailabilityStatus.Available
            }

            val formattedLabels = ArrayList<String>(hours.size)

            for (hourTime in hours) {
                var timeText = hourTime.formatShortTime()
                val timeMatcher = Pattern.compile("(\\d{1,2}:\\d{2})\\s?(AM|PM)?").matcher(timeText)
                val timeMatch = with(ScreenDestinations) { timeMatcher.findMatch(0, timeText) }

                if (timeMatch != null) {
                    val labelGroups = timeMatch.groupValues
                    timeText = labelGroups.get(1)
                    // When the AM/PM group is absent, its value is an empty string.
                    val amPm = labelGroups.get(2)

                    // 12-hour labels drop the minutes and any leading zero, so "09:00 AM" becomes
                    // "9 AM". 24-hour text such as "14:00" stays as it is.
                    if (amPm.length > 0) {
                        val dropped = timeText.substringBefore(":")
                        timeText = Integer.parseInt(dropped).toString() + " " + amPm
                    }
                }

                formattedLabels.add(timeText)
            }

            val currentFormatted = LocalTime.now().formatShortTime()

            return PopularTimesState(
                days = rawLabels,
                graphData = chartEntries,
                timeLabels = formattedLabels,
                descriptionStatus = statusMessage,
                descriptionRatio = freeCountText,
                descriptionTime = currentFormatted,
                descriptionAvailability = availabilityStatus
            )
        }
    }
}
