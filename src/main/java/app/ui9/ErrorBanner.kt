/*
 * Gathers helpers for a trip-statistics screen and a consent screen: a composable that hands
 * consent state to a ConsentsUi, a great-circle distance between GeoLocations, a builder that
 * turns TripStatistics into labelled value rows, a rounding rule to a coarse upper bound, and date
 * labels for each statistics interval. The functions share no state. The row builder and date
 * formatters take the data type or interval chosen by the caller and branch on it. The row builder
 * falls back to a not-available string wherever a value is missing.
 */
@file:JvmName("ErrorBanner")
package app.ui9

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.compose3.AppLocalization
import app.links.ContextActions
import app.measure.DistanceAccuracy
import app.measure.UnitsType
import app.resources.StringResource
import app.screens2.DurationUtils
import app.screens2.NavScreens
import app.screens2.formatDistanceWithUnit
import app.screens2.speedWithUnitLabel
import app.screens2.toConsumptionPair
import app.screens2.toFormattedValue
import app.timing.TemporalUnit
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsDataType
import app.trip.stats.TripStatisticsDataType.Speed as AVERAGE_SPEED
import app.trip.stats.TripStatisticsDataType.FuelConsumption as DIESEL_CONS
import app.trip.stats.TripStatisticsDataType.FuelCosts as DIESEL_COSTS
import app.trip.stats.TripStatisticsDataType.ElectricConsumption as ELEC_CONS
import app.trip.stats.TripStatisticsDataType.ChargingCosts as ELEC_COSTS
import app.trip.stats.TripStatisticsDataType.CngFuelCosts as LPG_COSTS
import app.trip.stats.TripStatisticsDataType.Distance as MILEAGE
import app.trip.stats.TripStatisticsDataType.GasConsumption as OVERALL_CONS
import app.trip.stats.TripStatisticsDataType.FuelChargingCosts as OVERALL_COSTS
import app.trip.stats.TripStatisticsDataType.TravellingTime as TRAVEL_TIME
import app.trip.stats.TripStatisticsIntervalType
import app.trip.stats.TripStatisticsIntervalType.WEEK as DAILY
import app.trip.stats.TripStatisticsIntervalType.MONTH as WEEKLY
import app.trip.stats.TripStatisticsIntervalType.YEAR as YEARLY
import app.ui10.DurationFormatter
import app.ui10.formatMediumDate
import app.ui10.formatMonthYear
import app.viewmodel6.MainItem
import consent.document.ConsentDocumentUiState
import consent.ui.ConsentsUi
import map.overlay.GeoLocation
import java.math.RoundingMode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

@Composable
fun ConsentsContent(consentDocumentUiState: ConsentDocumentUiState) {
    // The brand composition local must currently hold a ConsentsUi; any other value makes this
    // cast throw ClassCastException.
    val consentsUi = AppLocalization.brandLocal.current as ConsentsUi
    val context = LocalContext.current
    // Keyed on context, so the ContextActions instance survives recomposition and is rebuilt only
    // when the context changes.
    val openUrl = remember(context) { ContextActions(context, 3) }
    consentsUi.Content(consentDocumentUiState, openUrl)
}

// Haversine great-circle distance in metres.
fun GeoLocation.distanceMeters(location: GeoLocation): Int {
    // Mean Earth radius in metres; the result scales linearly with it.
    val radius = 6371000

    val lat1 = latitude * Math.PI / 180
    val lat2 = location.latitude * Math.PI / 180
    // Both deltas are halved here so that the sin-squared terms below are the haversine of the
    // latitude and longitude differences.
    val latRadians = (location.latitude - latitude) * Math.PI / 180 / 2.0
    val lonRadians = (location.longitude - longitude) * Math.PI / 180 / 2.0
    val sinLat = sin(latRadians) * sin(latRadians)
    val haversine = sin(lonRadians) * (sin(lonRadians) * (cos(lat2) * cos(lat1))) + sinLat

    // atan2 of sqrt(h) and sqrt(1-h) gives half the central angle, and times two and the radius it
    // becomes metres, rounded to Int. Example: two points one degree of latitude apart on the same
    // meridian give h = sin²(0.5°) and a result of about 111195.
    return (Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 2.0 * radius).roundToInt()
}

/**
 * Builds the labelled value rows for the statistics card. With a selected index it returns one
 * main-labelled item for that entry. Without one it returns aggregate rows whose count depends on
 * the data type: one for cost types, two for MILEAGE and TRAVEL_TIME (average first, then main),
 * and one for every other type.
 */
fun buildDataRows(
    stringResources: StringResource,
    unitsType: UnitsType,
    statistics: TripStatistics,
    selectedIndex: Int?,
    selectedDataType: TripStatisticsDataType
): List<MainItem> {
    // In the aggregate path, values feeds the average-labelled row and values2 the main-labelled
    // row; only values is used when an index is selected.
    var values: List<Pair<String, String>>? = null
    var values2: List<Pair<String, String>>? = null

    if (selectedIndex != null) {
        // An index outside the detailed list yields null here and falls through to the
        // not-available row rather than throwing.
        val detailed = statistics.detailedStatistics.getOrNull(selectedIndex)

        if (detailed != null) {
            values = when (selectedDataType) {
                OVERALL_CONS -> listOf(detailed.averageGasConsumption.toConsumptionPair())
                DIESEL_CONS -> listOf(toFormattedValue(detailed.averageFuelConsumption, unitsType))
                ELEC_CONS -> listOf(NavScreens.distanceWithUnit(detailed.averageElectricConsumption, unitsType))
                // Cost types all show fuelCosts; a null fuelCosts leaves values null so the
                // fallback below applies. The price pair has an empty second part.
                OVERALL_COSTS, DIESEL_COSTS, ELEC_COSTS, LPG_COSTS -> {
                    detailed.fuelCosts?.let { costs ->
                        listOf(Pair(costs.formatPrice(), ""))
                    }
                }
                MILEAGE -> listOf(
                    formatDistanceWithUnit(detailed.mileage, unitsType, DistanceAccuracy.Low, RoundingMode.HALF_UP)
                )
                AVERAGE_SPEED -> listOf(speedWithUnitLabel(detailed.averageSpeed, unitsType))
                TRAVEL_TIME -> DurationFormatter.format(
                    DurationUtils.toDuration(detailed.travelTime, TemporalUnit.MINUTES),
                    stringResources,
                    false,
                    true
                )
            }
        }

        // Cost types get the not-available text with an empty second part, matching the cost
        // formatting above; other types repeat it as both string and text.
        if (values == null) {
            values = if (selectedDataType in listOf(OVERALL_COSTS, DIESEL_COSTS, ELEC_COSTS, LPG_COSTS)) {
                val notAvailableString = stringResources.getString(R.string.quickaccessmenu_not_available)
                listOf(Pair(notAvailableString, ""))
            } else {
                val notAvailableString = stringResources.getString(R.string.quickaccessmenu_not_available)
                val notAvailableString2 = stringResources.getText(R.string.quickaccessmenu_not_available)
                listOf(Pair(notAvailableString, notAvailableString2))
            }
        }

        val mainLabel = stringResources.getString(R.string.datavalue_main_label)
        return listOf(MainItem(mainLabel, values))
    }

    // Aggregate path: no entry is selected, so values come from ConfiguratorCardUi for the whole
    // statistics object.
    val mainItems = mutableListOf<MainItem>()

    when (selectedDataType) {
        // Cost types fill only values2, so the result holds just the main-labelled row.
        OVERALL_COSTS, DIESEL_COSTS, ELEC_COSTS, LPG_COSTS -> {
            values2 = ConfiguratorCardUi.unitLabels(statistics, stringResources, selectedDataType, unitsType)
            if (values2 == null) {
                val formattedValue = Pair(stringResources.getString(R.string.quickaccessmenu_not_available), "")
                values2 = listOf(formattedValue)
            }
        }

        // These two types fill both lists, each with its own fallback, so two rows are produced.
        MILEAGE, TRAVEL_TIME -> {
            values = ConfiguratorCardUi.labelsForDataType(statistics, stringResources, selectedDataType, unitsType)
            if (values == null) {
                val formattedValue = Pair(stringResources.getString(R.string.quickaccessmenu_not_available), stringResources.getText(R.string.quickaccessmenu_not_available))
                values = listOf(formattedValue)
            }
            values2 = ConfiguratorCardUi.unitLabels(statistics, stringResources, selectedDataType, unitsType)
            if (values2 == null) {
                val formattedValue = Pair(stringResources.getString(R.string.quickaccessmenu_not_available), stringResources.getText(R.string.quickaccessmenu_not_available))
                values2 = listOf(formattedValue)
            }
        }

        else -> {
            values = ConfiguratorCardUi.labelsForDataType(statistics, stringResources, selectedDataType, unitsType)
            if (values == null) {
                val formattedValue = Pair(stringResources.getString(R.string.quickaccessmenu_not_available), stringResources.getText(R.string.quickaccessmenu_not_available))
                values = listOf(formattedValue)
            }
        }
    }

    // The average row is added before the main row, which fixes their display order.
    if (values != null) {
        val formattedValue = stringResources.getString(R.string.datavalue_avg_label)
        mainItems.add(MainItem(formattedValue, values))
    }

    if (values2 != null) {
        val formattedValue2 = stringResources.getString(R.string.datavalue_main_label)
        mainItems.add(MainItem(formattedValue2, values2))
    }

    return mainItems
}

// Strips powers of ten until the value is below 100, rounds up to the next even number and scales back.
fun roundUpToNiceScale(value: Number): Int {
    var normalized = value.toDouble()
    var powerOfTen = 1

    // The loop ends once normalized is under 100, so powerOfTen records how many divisions by ten
    // occurred.
    while (normalized >= 100) {
        normalized /= 10.0
        powerOfTen *= 10
    }

    // Worked examples: 347 becomes 34.7 with powerOfTen 10, ceil(17.35)*2 = 36, giving 360. 99
    // gives ceil(49.5)*2 = 100 with no scaling, and 7 gives 8. Zero and negative inputs skip the
    // loop and return 2.
    val base = when {
        normalized <= 0.0 -> 2
        else -> (ceil(normalized / 2.0) * 2).roundToInt()
    }

    return base * powerOfTen
}

/**
 * The when covers the three interval constants imported as DAILY, WEEKLY and YEARLY. The first two
 * both render a medium date and the third renders month and year.
 */
fun formatIntervalDate(date: LocalDate, selectedInterval: TripStatisticsIntervalType): String {
    return when (selectedInterval) {
        DAILY -> formatMediumDate(date)
        WEEKLY -> formatMediumDate(date)
        YEARLY -> formatMonthYear(date)
    }
}

/**
 * Produces the span label for the interval containing date. For DAILY (the WEEK constant) it is
 * the Monday-to-Sunday week around it, for WEEKLY (MONTH) the month and year, and for YEARLY
 * (YEAR) the first to last month of the year.
 */
fun formatIntervalRange(date: LocalDate, selectedInterval: TripStatisticsIntervalType): String {
    return when (selectedInterval) {
        DAILY -> {
            // previousOrSame and nextOrSame keep date itself when it already is Monday or Sunday,
            // so the span always covers exactly the week containing date.
            val monday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            val sunday = date.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
            // The less the two ends share, the less of the start is omitted: a year change prints
            // both ends in full, a month change drops only the start year, and a single month
            // prints just the start day number.
            if (monday.year != sunday.year) {
                // The formatter locale comes from i.m_2.b().b(0), falling back to the default
                // locale when that is null.
                val firstDate = DateTimeFormatter
                    .ofPattern("dd MMM yyyy", i.m_2.b().b(0) ?: Locale.getDefault())
                    .format(monday)
                    .plus(" - ")
                    .plus(
                        DateTimeFormatter
                            .ofPattern("dd MMM yyyy", i.m_2.b().b(0) ?: Locale.getDefault())
                            .format(sunday)
                    )
                firstDate as String
            } else if (monday.month != sunday.month) {
                val firstDate = DateTimeFormatter
                    .ofPattern("dd MMM", i.m_2.b().b(0) ?: Locale.getDefault())
                    .format(monday)
                    .plus(" - ")
                    .plus(
                        DateTimeFormatter
                            .ofPattern("dd MMM yyyy", i.m_2.b().b(0) ?: Locale.getDefault())
                            .format(sunday)
                    )
                firstDate as String
            } else {
                // dayOfMonth is unpadded while the Sunday uses dd, so a week from the 3rd to the
                // 9th starts with 3- followed by a zero-padded 09.
                val firstDate = monday.dayOfMonth.toString().plus("-")
                    .plus(
                        DateTimeFormatter
                            .ofPattern("dd MMM yyyy", i.m_2.b().b(0) ?: Locale.getDefault())
                            .format(sunday)
                    )
                firstDate as String
            }
        }

        WEEKLY -> formatMonthYear(date)
        YEARLY -> {
            // withMonth keeps the year and the pattern prints no day, so the label runs from
            // January to December of the date's year whatever day the date holds.
            val firstDate = date.withMonth(1)
            val lastDate = date.withMonth(12)
            DateTimeFormatter
                .ofPattern("MMM yyyy", i.m_2.b().b(0) ?: Locale.getDefault())
                .format(firstDate)
                .plus(
                    " - ".plus(
                        DateTimeFormatter
                            .ofPattern("MMM yyyy", i.m_2.b().b(0) ?: Locale.getDefault())
                            .format(lastDate)
                    )
                )
        }
    }
}
