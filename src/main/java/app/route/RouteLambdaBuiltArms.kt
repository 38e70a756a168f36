package app.route

import app.compose.items
import app.ui.lambdas.LazyItemContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.places2.Address2
import app.places2.ChargingConnectorGroup
import app.places2.ChargingPartner
import app.places2.ChargingPoint
import app.places2.ChargingStation
import app.places2.Contact
import app.places2.DailyPopularity
import app.places2.HourPopularity
import app.places2.OpeningHours
import app.places2.OpeningTime
import app.places2.PlaceReview
import app.places2.VisitorReview
import app.route2.Route
import app.route2.Start
import app.route2.Waypoint
import app.measure.Distance
import app.ui9.toAuthMethod as parseAuthMethod
import app.ui9.toChargingStatus as parseConnectorStatus
import app.ui9.toConnectorType as parseConnectorType
import app.ui9.toCurrentType as parseCurrentType
import app.ui9.toPaymentMethod as parsePaymentMethod
import app.travel.TravelData
import cz.prinenix.api.bff_maps.v2.RouteDto
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalTime
import kotlin.time.Duration.Companion.seconds
import map.overlay.GeoLocation

/**
 * The arms of RouteLambda.kt that callers build: kind 0 (a route calculated by the server, RouteDto -> Route, for
 * the route planner's ChargingRouteLoader; it needs a Start waypoint first in items) and kind 2 (CompactHashingKt's
 * lazy list content). The other arms (placement, keyed list, vehicle card match) are left out.
 */
class RouteLambda(val kind: Int, val items: List<Any>) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any = when (kind) {
        0->
        {
            val dto = p1 as RouteDto
            // Items must be non-empty, with a Waypoint whose type is Start first; otherwise this
            // throws before any DTO is mapped.
            val start = (items.first() as Waypoint).type as Start
            val startLocation = start.startLocationType

            val waypoints =
                dto.waypoints.mapIndexed { index, waypointDto ->

                    // only the first waypoint takes over the start location of the route
                    val startLocationTypeIfValid =
                        waypointDto.takeIf { index == 0 }?.let { startLocation }

                    // Any throw while building one waypoint fails the whole route: an unknown
                    // type, a charger without a formatted address, a malformed URL, or a bad day
                    // or time string.
                    Waypoint(
                        id = waypointDto.id,
                        name = waypointDto.name,
                        type = categories.find { it.first == waypointDto.type }?.second?.let { type ->
                            when {
                                // The first waypoint always becomes a Start carrying the route's
                                // start location, whatever its mapped type; a type missing from
                                // waypointTypes still throws, even at index 0.
                                startLocationTypeIfValid != null -> Start(startLocationTypeIfValid)
                                else -> type
                            }
                        } ?: throw IllegalArgumentException("Unknown waypoint type: ${waypointDto.type}"),
                        address = waypointDto.address,
                        location = GeoLocation(
                            latitude = waypointDto.coordinates.latitude,
                            longitude = waypointDto.coordinates.longitude
                        ),
                        distanceToNextWaypoint = waypointDto.distanceToNextWaypointInMeters?.let {
                            // Meters become a Distance as a Double, so 1500 becomes 1500.0; a
                            // missing value stays null.
                            Distance(it.toDouble())
                        },
                        durationToNextWaypoint = waypointDto.durationToNextWaypointInSeconds?.let {
                            // Whole seconds become a Duration, so 90 becomes 1m 30s.
                            it.seconds
                        },
                        batteryChargeAtStartPct = waypointDto.batteryChargeStatusAtArrivalInPercent,
                        batteryChargeAtEndPct = waypointDto.batteryChargeStatusAtDepartureInPercent,
                        chargingDuration = waypointDto.durationOfChargingInSeconds?.let {
                            it.seconds
                        },
                        chargingStation = waypointDto.charger?.let { chargerDto ->
                            ChargingStation(
                                id = waypointDto.id,
                                name = waypointDto.name,
                                address = chargerDto.address?.positionAddress?.let {
                                    Address2(
                                        street = it.street,
                                        houseNumber = it.houseNumber,
                                        zipCode = it.zipCode,
                                        city = it.city,
                                        country = it.country
                                    )
                                },
                                formattedAddress = requireNotNull(chargerDto.address?.formattedAddress),
                                location = GeoLocation(
                                    latitude = waypointDto.coordinates.latitude,
                                    longitude = waypointDto.coordinates.longitude
                                ),
                                photos = listOf(),
                                contact = chargerDto.contact?.let {
                                    // The URL constructor throws MalformedURLException on an
                                    // unparsable website or page string; an absent string just
                                    // leaves the field null.
                                    Contact(
                                        phone = it.internationalPhoneNumber,
                                        web = it.website?.let { URL(it) },
                                        googlePage = it.googlePage?.let { URL(it) }
                                    )
                                },
                                isOpenNow = chargerDto.openNow,
                                openingHours = chargerDto.openingHours?.map {
                                    // DayOfWeek.valueOf only accepts exact upper-case names such
                                    // as "MONDAY"; anything else throws IllegalArgumentException.
                                    OpeningHours(
                                        periodStart = DayOfWeek.valueOf(it.periodStart.value),
                                        periodEnd = DayOfWeek.valueOf(it.periodEnd.value),
                                        openingTimes = it.openingTimes.map {
                                            // LocalTime.parse expects ISO form such as "08:30" or
                                            // "08:30:00" and throws DateTimeParseException
                                            // otherwise.
                                            OpeningTime(
                                                from = LocalTime.parse(it.from),
                                                to = LocalTime.parse(it.to),
                                            )
                                        },
                                        isRestricted = false,
                                    )
                                },
                                review = chargerDto.placeReview?.let {
                                    PlaceReview(
                                        averageRating = it.averageRating,
                                        numberOfReviews = it.numberOfReviews,
                                        reviews = it.visitorReviews.map {
                                            VisitorReview(
                                                authorName = it.authorName,
                                                rating = it.rating,
                                                text = it.text,
                                            )
                                        }
                                    )
                                },
                                travelData = chargerDto.travelData?.let {
                                    TravelData(
                                        distance = it.distanceInMeters?.let {
                                            Distance(it.toDouble())
                                        },
                                        time = it.durationInSeconds?.let {
                                            it.seconds
                                        },
                                    )
                                },
                                favouritePlaceId = chargerDto.favouritePlaceId,
                                chargingOperators = chargerDto.chargingStation?.chargingOperators?.mapNotNull {
                                    // Operator strings not listed here are dropped, and a missing
                                    // operator list gives an empty list rather than null.
                                    when (it) {
                                        "IONITY" -> ChargingPartner.Ionity
                                        "BP_LOYALTY" -> ChargingPartner.BpAralPulse
                                        "WE_CHARGE" -> ChargingPartner.Zensania
                                        "ELLI_SELECTED" -> ChargingPartner.SelectedPartners
                                        else -> null
                                    }
                                } ?: listOf(),
                                authorizations = chargerDto.chargingStation?.capabilities?.mapNotNull {
                                    it.parseAuthMethod()
                                } ?: listOf(),
                                connectors = chargerDto.chargingStation?.groupedChargingPointsByPower?.map {
                                    val power = it.nominalPowerOutputInKw
                                    // The current type is parsed once per power group, so when it
                                    // is null every connector group under this power level is
                                    // dropped.
                                    val currentType = it.currentType.parseCurrentType()
                                    // Any exception in a connector group, such as a missing
                                    // connector type, a missing current type or one charging point
                                    // without an id, drops that whole group, not just the bad
                                    // point.
                                    it.groupedChargingPointsByConnectors.mapNotNull {
                                        // connector groups that fail to parse are skipped
                                        runCatching {
                                            ChargingConnectorGroup(
                                                connectorType = it.connectorType.parseConnectorType()
                                                    ?: throw IllegalArgumentException("Missing connector type"),
                                                maxElectricPowerKw = power,
                                                countAvailable = it.countAvailable,
                                                totalCount = it.countTotal,
                                                currentType = currentType
                                                    ?: throw IllegalArgumentException("Missing current type"),
                                                pricePerKWh = null,
                                                pricePerMinute = null,
                                                chargingPoints = it.chargingPoints.map {
                                                    ChargingPoint(
                                                        id = it.id ?: throw IllegalArgumentException("Missing charging point ID"),
                                                        status = it.status?.parseConnectorStatus()
                                                    )
                                                },
                                            )
                                        }.getOrNull()
                                    }
                                }?.flatten() ?: listOf(),
                                paymentMethods = chargerDto.chargingStation?.paymentMethods?.mapNotNull {
                                    it.parsePaymentMethod()
                                } ?: listOf(),
                                amenities = chargerDto.amenities,
                                dailyPopularity = chargerDto.chargingStation?.popularity?.let {
                                    // DailyPopularity takes its lists by position, so Monday
                                    // through Sunday must stay in this order.
                                    DailyPopularity(
                                        it.monday.map {
                                            HourPopularity(
                                                it.hourOfDay,
                                                it.popularityRate
                                            )
                                        },
                                        it.tuesday.map {
                                            HourPopularity(
                                                it.hourOfDay,
                                                it.popularityRate
                                            )
                                        },
                                        it.wednesday.map {
                                            HourPopularity(
                                                it.hourOfDay,
                                                it.popularityRate
                                            )
                                        },
                                        it.thursday.map {
                                            HourPopularity(
                                                it.hourOfDay,
                                                it.popularityRate
                                            )
                                        },
                                        it.friday.map {
                                            HourPopularity(
                                                it.hourOfDay,
                                                it.popularityRate
                                            )
                                        },
                                        it.saturday.map {
                                            HourPopularity(
                                                it.hourOfDay,
                                                it.popularityRate
                                            )
                                        },
                                        it.sunday.map {
                                            HourPopularity(
                                                it.hourOfDay,
                                                it.popularityRate
                                            )
                                        },
                                    )
                                }
                            )
                        }
                    )
                }

            // totalDistance stays in raw meters, while the waypoints wrap theirs in Distance;
            // totalChargingTime is null when the DTO omits it.
            Route(
                waypoints = waypoints,
                encodedPolyline = dto.overviewPolyline,
                distance = Distance(dto.distanceTotalInMeters.toDouble()),
                duration = dto.durationTotalInSeconds.seconds,
                chargingDuration = dto.durationChargingTotalInSeconds?.let {
                    it.seconds
                },
            )
        }
        2 -> {
            val lazyListScope = p1 as LazyListScope
            val listWithHeaders = items

            // Same call shape as kind 3, but null is passed where kind 3 passes its key lambda.
            lazyListScope.items(
                listWithHeaders.size,
                null,
                { null },
                composableLambdaInstance(-632812321, true, LazyItemContent(4, listWithHeaders)),
            )
            Unit
        }
        else -> throw IllegalStateException("arm $kind left out")
    }
}
