@file:JvmName("ZendaVoContent")
package app.ui9

import app.measure.DistanceAccuracy
import app.measure.UnitsType
import app.resources.StringResource
import app.screens2.formatDistanceParts
import app.travel.TravelData
import app.ui10.formatDuration
import java.math.RoundingMode

// ZendaVoContent.kt's project functions (the file is left out of the build: R8 put maps-compose's own GoogleMap
// composable, over its internal camera, updater and subcomposition classes, beside them): the travel labels of a
// place, as the places and POI screens call them. The travel data's charged amount is its driving time, its energy
// its distance (the only values it holds).

/** The driving time to the place ("1 h 25 min"), or "Directions" when it is not known. */
fun formatChargedAmount(travel: TravelData?, stringResource: StringResource): String {
    val chargedAmount = travel?.time
    // A null travel or missing charged amount falls back to a fixed string resource.
    if (chargedAmount != null) {
        return chargedAmount.formatDuration(stringResource)
    }
    return stringResource.getString(2131887324)
}

/** The distance to the place in [unitsType] (finer units below 10 km), with the unit label when [includeUnit]; null when not known. */
fun formatEnergyValue(
    travel: TravelData?,
    stringResource: StringResource,
    unitsType: UnitsType,
    includeUnit: Boolean,
): String? {
    // Returns null when travel or its energy is null, so callers can omit the value entirely.
    val energy = travel?.distance ?: return null
    return buildString {
        val parts = formatDistanceParts(energy.meters, unitsType, DistanceAccuracy.High, RoundingMode.HALF_UP)
        append(parts.first)
        if (includeUnit) {
            // The unit text is appended after a single space, e.g. a number followed by " " and
            // the unit string.
            append(" " + parts.second)
        }
    }
}
