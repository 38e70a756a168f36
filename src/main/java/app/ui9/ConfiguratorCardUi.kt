/*
 * Draws the garage configurator card in one of three forms, and formats trip statistics for text
 * and charts. ConfiguratorCard picks the form, and accessibility takes priority over the title
 * flag. The TripStatistics extensions all switch on the ordinal of TripStatisticsDataType using
 * the same numbering from 0 to 9. unitLabel takes the second element of the pairs built by the
 * formatters that formattedValues uses. maxChartValue adds up the per-detail lists from
 * chartValues.
 */
@file:JvmName("ConfiguratorCardUi")
package app.ui9

import app.ui9.TextComposables.isAccessibilityEnabled
import android.text.style.LeadingMarginSpan
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.textfield.ListItemSurface
import app.screens2.convertDistance
import app.format.convertFuelConsumption
import app.format.convertGasConsumption
import app.format.convertSpeed
import app.screens2.formatDistance
import app.format.formatElectricConsumption
import app.format.formatFuelConsumption
import app.format.formatGasConsumption
import app.screens2.formatSpeed
import app.measure.DistanceAccuracy
import app.measure.ElectricConsumption
import app.measure.UnitsType
import app.resources.StringResource as StringResources
import app.text.LeadingMarginSpec
import app.text.MarginAttributes
import app.time.formatDurationParts
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsDataType
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import garage.zalvitia.ui.GarageZalviTiaCard
import java.math.RoundingMode
import java.util.Currency
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.format.formatCosts
import app.measure.value
import app.trip.stats.averageDistance
import app.trip.stats.averageDuration
import app.trip.stats.costs
import app.trip.stats.currency
import app.trip.stats.details
import app.trip.stats.distance
import app.trip.stats.duration
import app.trip.stats.electricConsumption
import app.trip.stats.electricCost
import app.trip.stats.fuelConsumption
import app.trip.stats.gasConsumption
import app.trip.stats.gasCost
import app.trip.stats.amount
import app.trip.stats.speed

@Composable
fun ConfiguratorCard(titled: Boolean, selected: Boolean, onClick: () -> Unit) = when {
    // When accessibility is on, the static preview is shown, and both selected and onClick are
    // ignored.
    isAccessibilityEnabled() -> ConfiguratorPreview()
    titled -> TitledCard(selected, onClick)
    else -> ClickableCard(onClick)
}

@Composable
fun ConfiguratorPreview() =
    ContentSurface { garageZalviTia(LowModelProductPage).GarageZalviTia() }

/**
 * This card uses the same test tag as the titled card, so a test can find either form by one tag.
 */
@Composable
fun ClickableCard(onClick: () -> Unit) =
    ListItemSurface(Modifier.fillMaxWidth().clickable { onClick() }
        .testTag("garage_car_configurator_card")) { ZalviTiaButton() }

@Composable
fun TitledCard(selected: Boolean, onClick: () -> Unit) {
    // The composition loads asynchronously, so GarageZalviTiaCard gets null until the animation is
    // ready.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131820545))
    // The animation loops forever instead of stopping after one play.
    val progress = animateLottieCompositionAsState(composition.value, iterations = LottieConstants.IterateForever)

    val modifier = Modifier.fillMaxWidth().testTag("garage_car_configurator_card")
    // The same onClick is attached to both the surface and the card, so a tap on either one
    // triggers it.
    ListItemSurface(modifier.clickable { onClick() }) {
        GarageZalviTiaCard(composition.value, progress.value, selected, onClick)
    }
}

/**
 * getLeadingMargin(true) gives the first-line margin and false gives the margin of the other
 * lines. range.last is an inclusive end.
 */
fun LeadingMarginSpan.toLeadingMarginSpec(range: IntRange, attributes: MarginAttributes) =
    LeadingMarginSpec(getLeadingMargin(true), getLeadingMargin(false), range.first, range.last, attributes)

// Branches follow the ordinal of TripStatisticsDataType.
fun TripStatistics.formattedValues(
    stringResources: StringResources,
    dataType: TripStatisticsDataType,
    units: UnitsType?
): List<Pair<String, String>>? = when (dataType.ordinal) {
    // The consumption types yield null when that statistic is missing. Distance, speed and
    // duration always yield a list.
    0 -> electricConsumption?.let { listOf(formatElectricConsumption(it.value)) }
    1 -> fuelConsumption?.let { listOf(formatFuelConsumption(it.value, units)) }
    2 -> gasConsumption?.let { listOf(formatGasConsumption(it.value, units)) }
    // All four cost types show the same formatted total, with an empty second element.
    3, 4, 5, 6 -> costs?.let { listOf(Pair(formatCosts(it), "")) }
    7 -> listOf(formatDistance(distance, units, DistanceAccuracy.Low, RoundingMode.HALF_UP))
    8 -> listOf(formatSpeed(speed, units))
    // The stored duration is read as minutes before it is split into parts.
    9 -> formatDurationParts(duration.toDuration(DurationUnit.MINUTES), stringResources, false, true)
    else -> throw NoWhenBranchMatchedException()
}

// One list of values per trip detail; the cost types contribute missing amounts as zero.
fun TripStatistics.chartValues(dataType: TripStatisticsDataType, units: UnitsType?): ArrayList<List<Double>> =
    details.mapTo(ArrayList(details.size)) { detail ->
        when (dataType.ordinal) {
            0 -> listOf(ElectricConsumption(detail.electricConsumption).value)
            1 -> listOf(convertFuelConsumption(detail.fuelConsumption, units))
            2 -> listOf(convertGasConsumption(detail.gasConsumption, units))
            // Cost types 3 and 4 stack two values per detail. For example, a fuel cost of 3.0 and
            // an electric cost of 2.0 give [3.0, 2.0] for type 3.
            3 -> listOf(detail.costs?.fuelCost?.amount ?: 0, detail.costs?.electricCost?.amount ?: 0)
            4 -> listOf(detail.costs?.gasCost?.amount ?: 0, detail.costs?.fuelCost?.amount ?: 0)
            5 -> listOf(detail.costs?.fuelCost?.amount ?: 0)
            6 -> listOf(detail.costs?.electricCost?.amount ?: 0)
            7 -> listOf(convertDistance(detail.distance, units, RoundingMode.HALF_UP))
            8 -> listOf(convertSpeed(detail.speed, units))
            // The duration is charted as raw minutes, with no unit conversion.
            9 -> listOf(detail.duration)
            else -> throw NoWhenBranchMatchedException()
        }.map { it.toDouble() }
    }

/**
 * Each detail's list is summed first, so the stacked example [3.0, 2.0] counts as 5.0. With no
 * details the result is the Int 0.
 */
fun TripStatistics.maxChartValue(dataType: TripStatisticsDataType, units: UnitsType?): Number =
    chartValues(dataType, units).map { it.sum() }.maxOrNull() ?: 0

fun TripStatistics.unitLabel(
    stringResources: StringResources,
    dataType: TripStatisticsDataType,
    units: UnitsType?
): String? = when (dataType.ordinal) {
    0 -> electricConsumption?.let { formatElectricConsumption(it.value).second }
    1 -> fuelConsumption?.let { formatFuelConsumption(it.value, units).second }
    2 -> gasConsumption?.let { formatGasConsumption(it.value, units).second }
    // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217, and
    // the symbol it returns depends on the default locale.
    3, 4, 5, 6 -> costs?.let { Currency.getInstance(it.currency).symbol }
    7 -> formatDistance(distance, units, DistanceAccuracy.Low, RoundingMode.HALF_UP).second
    8 -> formatSpeed(speed, units).second
    // The label of the first duration part stands for the whole value.
    9 -> formatDurationParts(duration.toDuration(DurationUnit.MINUTES), stringResources, false, true).first().second
    else -> throw NoWhenBranchMatchedException()
}

fun TripStatistics.formattedAverages(
    stringResources: StringResources,
    dataType: TripStatisticsDataType,
    units: UnitsType?
): List<Pair<String, String>>? = when (dataType.ordinal) {
    // For costs, the total is shown in place of an average. Types 0, 1, 2 and 8 have no average
    // and give null.
    3, 4, 5, 6 -> costs?.let { listOf(Pair(formatCosts(it), "")) }
    7 -> listOf(formatDistance(averageDistance, units, DistanceAccuracy.Low, RoundingMode.HALF_UP))
    9 -> formatDurationParts(averageDuration.toDuration(DurationUnit.MINUTES), stringResources, false, true)
    else -> null
}
