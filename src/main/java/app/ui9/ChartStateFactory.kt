/*
 * Builds the popular-times chart state for a charging station, and also holds static helpers for a
 * compact hash table. createChartState reads the station's daily popularity and connector counts.
 * From them it builds seven per-day graph rows, day labels, hour labels, a status string and an
 * availability count. The hash helpers share one layout: createTable picks the narrowest array for
 * the bucket table, getEntryIndex and setEntryIndex work on it at any width, and removeEntry walks
 * a bucket's chain through a links array.
 */
package app.ui9

import app.R
import app.resources.StringResource
import app.poi.AvailabilityStatus
import app.poi.GraphData
import app.poi.PopularTimesState
import app.places2.ChargingStation
import app.screens2.ScreenDestinations
import app.ui10.DayNameFormatter
import app.ui10.formatShortTime
import base.StringUtils
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.util.regex.Pattern
import textselection.FlowStateCollector

abstract class ChartStateFactory {
    companion object {
        @JvmStatic
        fun createChartState(
            stationData5: ChargingStation,
            stringProvider: StringResource,
            hours: List<LocalTime>
        ): PopularTimesState? {
            // A station without daily popularity gets no chart at all, so callers must handle a
            // null state.
            val popularityData = stationData5.dailyPopularity ?: return null
            val today = LocalDate.now().dayOfWeek
            val connectorsList = stationData5.connectors
            val availableCount = connectorsList.mapNotNull { it.countAvailable }.sum()
            val totalCount = connectorsList.sumOf { it.totalCount }
            // Occupancy is the share of connectors in use: 3 available of 10 gives 1 - 0.3 = 0.7.
            // Connectors whose available count is null add nothing to the available sum but still
            // count toward the total.
            val currentOccupancy = 1.0f - (availableCount.toFloat() / totalCount)
            // The Monday-first order matches DayOfWeek.entries, which is used for the labels
            // below, so each graph row lines up with its label by position.
            val dayEntries = listOf(
                DayOfWeek.MONDAY to popularityData.monday,
                DayOfWeek.TUESDAY to popularityData.tuesday,
                DayOfWeek.WEDNESDAY to popularityData.wednesday,
                DayOfWeek.THURSDAY to popularityData.thursday,
                DayOfWeek.FRIDAY to popularityData.friday,
                DayOfWeek.SATURDAY to popularityData.saturday,
                DayOfWeek.SUNDAY to popularityData.sunday
            )
            val graphData = dayEntries.size
            val chartEntries = ArrayList<GraphData>(graphData)

            for (entry in dayEntries) {
                val day = entry.first
                val popularityEntries = entry.second
                val popularityValues = popularityEntries.size
                val popularities = ArrayList<Float>(popularityValues)

                for (popularityEntry in popularityEntries) {
                    popularities.add(popularityEntry.popularity)
                }

                // Only today's row carries the live occupancy; every other day gets null for
                // current.
                chartEntries.add(
                    GraphData(
                        popularity = popularities,
                        current = if (day == today) currentOccupancy else null
                    )
                )
            }

            val daysOfWeek = DayOfWeek.entries
            val graphData2 = daysOfWeek.size
            val rawLabels = ArrayList<String>(graphData2)

            // Today's label is replaced by the "now" string rather than the day name.
            for (labelDay in daysOfWeek) {
                rawLabels.add(
                    if (labelDay == today)
                        stringProvider.getString(R.string.poi_time_now)
                    else
                        DayNameFormatter.capitalizedFullName(labelDay)
                )
            }

            // The comparisons are strict: 0.7 picks the lots string, 0.4 the average string, and
            // exactly 0.3 falls through to the free string.
            val statusMessage = when {
                currentOccupancy > 0.5f -> stringProvider.getString(R.string.emi_poi_time_lots_availability)
                currentOccupancy > 0.3f -> stringProvider.getString(R.string.emi_poi_time_average_availability)
                else -> stringProvider.getString(R.string.emi_poi_time_free_availability)
            }

            val freeCountText = "$availableCount/$totalCount"

            // This status depends only on whether any connector is free, not on the occupancy
            // thresholds above.
            val availabilityStatus = if (availableCount == 0) {
                AvailabilityStatus.Unavailable
            } else {
                AvailabilityStatus.Available
            }

            val chartLabels = hours.size
            val formattedLabels = ArrayList<String>(chartLabels)

            for (hourTime in hours) {
                var timeText = hourTime.formatShortTime()
                // Captures an h:mm time and an optional AM/PM suffix from the formatted text; the
                // pattern is compiled again for every hour.
                val timeMatcher = Pattern.compile("(\\d{1,2}:\\d{2})\\s?(AM|PM)?").matcher(timeText)
                val timeMatch = ScreenDestinations.findMatch(timeMatcher, 0, timeText)

                if (timeMatch != null) {
                    val labelGroups = timeMatch.groupValues
                    timeText = labelGroups.get(1)
                    val amPm = labelGroups.get(2)

                    // With a suffix, the hour is parsed as an integer, which drops a leading zero,
                    // and the minutes are discarded: "09:00 AM" becomes "9 AM". Without a suffix,
                    // "15:00" keeps the captured time. Text the pattern does not match is added
                    // unchanged.
                    if (amPm.length > 0) {
                        val dropped = StringUtils.substringBefore(timeText, ":")
                        timeText = Integer.parseInt(dropped).toString() + " " + amPm
                    }
                }

                formattedLabels.add(timeText)
            }

            // The current time is read separately from the date used for today, at the moment of
            // this call.
            val currentFormatted = LocalTime.now().formatShortTime()

            return PopularTimesState(
                label = rawLabels,
                popularity = chartEntries,
                time = formattedLabels,
                status = statusMessage,
                availability = freeCountText,
                currenttime = currentFormatted,
                availabilityStatus = availabilityStatus
            )
        }

        /**
         * Reads a bucket at any table width. Byte and short values are masked so they read as
         * unsigned; a stored byte of -1 reads back as 255.
         */
        @JvmStatic
        fun getEntryIndex(bucketIndex: Int, entries: Any): Int {
            when (entries) {
                is ByteArray -> {
                    return entries[bucketIndex].toInt() and 255
                }
                is ShortArray -> {
                    return entries[bucketIndex].toInt() and 65535
                }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val intEntries = entries as IntArray
                    return intEntries[bucketIndex]
                }
            }
        }

        /**
         * Narrows the value to the table's element type, so a value above the width's unsigned
         * range would wrap when read back.
         */
        @JvmStatic
        fun setEntryIndex(bucketIndex: Int, value: Int, entries: Any) {
            when (entries) {
                is ByteArray -> {
                    entries[bucketIndex] = value.toByte()
                }
                is ShortArray -> {
                    entries[bucketIndex] = value.toShort()
                }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val intEntries = entries as IntArray
                    intEntries[bucketIndex] = value
                }
            }
        }

        /**
         * Only powers of two from 2 to 2^30 are accepted, so 1 or 3 throw. The narrowest array is
         * returned: 256 gives a ByteArray, 512 a ShortArray and 131072 an IntArray.
         */
        @JvmStatic
        fun createTable(size: Int): Any {
            if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
                throw IllegalArgumentException(
                    FlowStateCollector.concat(size, "must be power of 2 between 2^1 and 2^30: ")
                )
            }

            return when {
                size <= 256 -> ByteArray(size)
                size <= 65536 -> ShortArray(size)
                else -> IntArray(size)
            }
        }

        /**
         * Removes the entry for a key, and for a matching value when values is non-null, from a
         * bucket chain. It returns the removed slot index, or -1 if nothing matched; index is the
         * table mask.
         */
        @JvmStatic
        fun removeEntry(
            value: Any?,
            expectedValue: Any?,
            index: Int,
            entries: Any,
            links: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            val hash = HashSmearing.smearedHash(value)
            val bucketIndex = hash and index
            val target = getEntryIndex(bucketIndex, entries)

            // Buckets and links store slot index plus one, so zero means an empty bucket or the
            // end of a chain.
            if (target == 0) {
                return -1
            }

            // The hash bits above the mask are compared before the key. With mask 7 and hash 0x2B,
            // the bucket is 3 and the stored bits must equal 0x28.
            val hashBits = hash and index.inv()
            var current = target
            var previous = -1

            while (true) {
                val currentIndex = current - 1
                // Each link packs the next slot plus one in its low mask bits and the entry's high
                // hash bits above them.
                val link = links[currentIndex]
                val next = link and index

                val matches = (link and index.inv()) == hashBits &&
                    value == keys[currentIndex] &&
                    (values == null || expectedValue == values[currentIndex])

                if (matches) {
                    // A head match repoints the bucket; otherwise only the previous link's low
                    // bits change, keeping its hash bits intact.
                    if (previous == -1) {
                        setEntryIndex(bucketIndex, next, entries)
                    } else {
                        links[previous] = next and index or (links[previous] and index.inv())
                    }

                    return currentIndex
                }

                if (next == 0) {
                    return -1
                }

                previous = currentIndex
                current = next
            }
        }
    }

    /**
     * These four abstract methods are left to subclasses; none of the companion's helpers call
     * them.
     */
    abstract fun isRecord(clazz: Class<*>): Boolean
    abstract fun getRecordFieldNames(clazz: Class<*>): Array<String>?
    abstract fun findAccessor(clazz: Class<*>, field: Field): Method?
    abstract fun getDeclaredConstructor(clazz: Class<*>): Constructor<*>?
}
