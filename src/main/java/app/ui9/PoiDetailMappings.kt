package app.ui9

import app.measure.DistanceAccuracy
import app.measure.UnitsType
import app.places2.Contact
import app.places2.PayGasStation
import app.poi.ContactState
import app.resources.StringResource
import app.screens2.formatDistanceParts
import app.ui10.formatCurrency
import java.math.RoundingMode
import travel.TravelData

/** A place's contact as the detail drawer shows it: the phone and the website (its host as the label). */
object ContactMapping {
    fun toPoiContact(contact: Contact): ContactState = contact.toRequestModel()
}

/** The distance to a place (its travel data from the user's position), in the user's units. */
object DistanceFormatting {
    /**
     * The distance as "2.5 km" or "150 ft"; null when the travel data has no distance. [highAccuracy]
     * shows metres (feet) and one decimal below 10 km; otherwise whole kilometres (miles).
     */
    fun formatDistance(
        travel: TravelData?,
        strings: StringResource,
        unitsType: UnitsType,
        highAccuracy: Boolean,
    ): String? {
        val meters = travel?.distance?.meters ?: return null
        val accuracy = if (highAccuracy) DistanceAccuracy.High else DistanceAccuracy.Low
        val parts = formatDistanceParts(meters, unitsType, accuracy, RoundingMode.HALF_UP)
        return parts.first + " " + parts.second
    }
}

/** A gas station's fuel prices by fuel name, each in its currency with up to three decimals (per litre). */
object FuelPriceMapping {
    fun toFuelPrices(station: PayGasStation): Map<String, String> =
        station.fuelPrices.associateTo(LinkedHashMap()) { it.name to it.price.formatCurrency(3) }
}

/** A place's opening hours as day ranges with their times (the day-range map of the detail screens). */
object OpeningHoursMapping {
    fun toOpeningHours(strings: StringResource, openingHours: List<Any?>): Map<String, String> =
        strings.buildDayRangeMap(openingHours = openingHours)
}
