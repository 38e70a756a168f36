/*
 * Converts map backend DTOs (nearby places, addresses, contacts, opening hours, parking geometry,
 * reviews) into the app's venue models, maps Android typefaces and font names to Compose font
 * families, and builds the overview rows of the trip statistics state. Nearby places enter through
 * toChargingStation, toGasStation or toParkingPlace, which share toAddress and toLatLng; paid
 * parking goes through toPaidParking and, with free parking, through toParkingGeometries. On the
 * statistics side, withTripStatistics and withDefaultFilters both start from withSortingOptions,
 * which guarantees a filter set and placeholder rows. withStatisticValues fills those rows from
 * the cached result for the selected interval and offset, and falls back to withSortingOptions
 * when no result is available. Several place mappers throw through error() on unsupported place
 * types or missing fields, so callers must handle exceptions, while geometry parsing and the
 * lowest gas price turn failures into null.
 */
package app.ui9

import app.ui9.ScannerScreens.metricsForVehicleType
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import app.R
import app.ui10.getCapabilityStatus
import app.theme.ResourceUtils
import app.ui10.toDisplayString
import androidx.compose.ui.text.font.Typeface as TypefaceFont
import app.places2.Address2
import app.places2.ChargingConnectorGroup
import app.places2.ChargingPartner
import app.places2.ChargingStation
import app.places2.ConnectorType
import app.places2.Contact
import app.places2.ExtendedVenue
import app.places2.FreeParking
import app.places2.LineString
import app.places2.OpeningHours
import app.places2.OpeningTime
import app.places2.PaidPlace
import app.places2.ParkingType
import app.places2.PayGasStation
import app.places2.PlaceReview
import app.places2.Point2
import app.places2.Polygon
import app.places2.RegularGasStation
import app.places2.Venue
import app.places2.VisitorReview
import app.resources.StringResource
import app.screens2.formatConsumption
import app.screens2.formatDistance
import app.screens2.formatDistanceWithUnit
import app.screens2.formatSpeed
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsDataType
import app.components.FilterLabels.labelRes as getLabelResId
import app.trip.stats.TripStatisticsFilter
import app.trip.stats.TripStatisticsIntervalType
import app.trip.stats.TripStatisticsOverview
import app.trip.stats.TripStatisticsRange
import app.trip.stats.VehicleType
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.measure.UnitsType
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.viewmodel6.FilterSet
import app.viewmodel6.SortOrderComparator
import app.viewmodel6.StatisticsState
import map.overlay.GeoLocation
import money.Money
import cz.prinenix.api.bff_maps.v3.ContactDto
import cz.prinenix.api.bff_maps.v3.GpsCoordinatesDto
import cz.prinenix.api.bff_maps.v3.MapPositionAddressDto
import cz.prinenix.api.bff_maps.v3.NearbyPlaceDto
import cz.prinenix.api.bff_maps.v3.OpeningHoursDto
import cz.prinenix.api.bff_maps.v3.ParkingGeometryDto
import cz.prinenix.api.bff_maps.v3.PlaceReviewDto
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The three platform default typefaces map to the generic Compose families. Any other non-null
 * typeface is wrapped as it is, and a null receiver gives null through the safe call in the else
 * branch.
 */
internal fun Typeface?.toFontFamily(): FontFamily? {
    return when (this) {
        Typeface.SANS_SERIF -> FontFamily.SansSerif
        Typeface.SERIF -> FontFamily.Serif
        Typeface.MONOSPACE -> FontFamily.Monospace
        else -> this?.let { FontFamily(TypefaceFont(it)) }
    }
}

/**
 * Matching ignores case, so "Serif" and "SERIF" both give FontFamily.Serif. Any other name is
 * passed unchanged to Typeface.create with the NORMAL style. A null receiver makes lower null,
 * reaches the else branch and returns null.
 */
internal fun String?.fontFamilyFromName(): FontFamily? {
    val lower = this?.lowercase()
    return when (lower) {
        "sans-serif" -> FontFamily.SansSerif
        "serif" -> FontFamily.Serif
        "monospace" -> FontFamily.Monospace
        "cursive" -> FontFamily.Cursive
        else -> {
            this?.let {
                val tf = Typeface.create(it, Typeface.NORMAL)
                FontFamily(TypefaceFont(tf))
            }
        }
    }
}

internal fun MapPositionAddressDto.toAddress(): Address2 {
    return Address2(
        street = street,
        houseNumber = houseNumber,
        zipCode = zipCode,
        city = city,
        country = country
    )
}

/**
 * Codes are compared exactly and case-sensitively. "BP" and "ARAL" both give BpAralPulse. Unknown
 * codes and null give null, which lets callers drop them with mapNotNull or a safe call.
 */
internal fun String?.toChargingPartner(): ChargingPartner? {
    return when (this) {
        "IONITY" -> ChargingPartner.Ionity
        "ELLI_SELECTED" -> ChargingPartner.SelectedPartners
        "BP" -> ChargingPartner.BpAralPulse
        "ARAL" -> ChargingPartner.BpAralPulse
        "WE_CHARGE" -> ChargingPartner.Zensania
        else -> null
    }
}

internal fun NearbyPlaceDto.toChargingStation(): ChargingStation {
    // The operator is added first, then every recognised group partner, and duplicates are kept.
    // For example, operator "BP" with partners ["ARAL", "X"] gives [BpAralPulse, BpAralPulse].
    val chargingPartners = buildList {
        chargingStation?.chargePointOperator?.toChargingPartner()?.let(::add)
        chargingStation?.vwGroupPartners?.mapNotNull { it.toChargingPartner() }?.let(::addAll)
    }
    return ChargingStation(
        id = id,
        name = name,
        address = address?.toAddress(),
        formattedAddress = address?.formattedAddress.orEmpty(),
        location = location.toLatLng(),
        photos = emptyList(),
        travelData = null,
        isOpenNow = openNow,
        openingHours = null,
        favouritePlaceId = null,
        contact = null,
        amenities = null,
        chargingOperators = chargingPartners,
        authorizations = emptyList(),
        connectors = chargingStation?.let {
            // When charging data is present, it becomes exactly one connector group, always typed
            // Type1. A missing max power, total count or current type throws IllegalStateException
            // out of toChargingStation, but a null available count passes through. With no
            // charging data the station has no connectors.
            listOf(
                ChargingConnectorGroup(
                    connectorType = ConnectorType.Type1,
                    maxElectricPowerKw = it.maxElectricPowerInKw?.toFloat()
                        ?: error("Missing max electric power"),
                    countAvailable = it.availableCountChargingPoints,
                    totalCount = it.totalCountChargingPoints
                        ?: error("Missing total charging points"),
                    currentType = it.currentType?.toCurrentType()
                        ?: error("Missing current type"),
                    null,
                    null,
                    emptyList()
                )
            )
        } ?: emptyList(),
        paymentMethods = emptyList(),
        dailyPopularity = null,
        review = null
    )
}

/**
 * A blank website becomes null, and any other website value is parsed into a URL. googlePage is
 * parsed whenever it is non-null, and a malformed value throws MalformedURLException to the
 * caller.
 */
internal fun ContactDto.toContact(): Contact {
    return Contact(
        phone = internationalPhoneNumber,
        web = website?.takeIf { !it.isBlank() }?.let { URL(website) },
        googlePage = googlePage?.let(::URL)
    )
}

/**
 * placeType must be exactly "GAS_STATION" or "PAY_GAS_STATION". Any other value, including null,
 * ends in the error branch.
 */
internal fun NearbyPlaceDto.toGasStation(): Venue {
    val isRegularGasStation = placeType == "GAS_STATION"
    val isPayGasStation = placeType == "PAY_GAS_STATION"
    return when {
        isRegularGasStation -> {
            RegularGasStation(
                id = id,
                name = name,
                address = address?.toAddress(),
                formattedAddress = address?.formattedAddress.orEmpty(),
                location = location.toLatLng(),
                photos = emptyList(),
                review = null,
                isOpenNow = openNow,
                openingHours = null,
                travelData = null,
                contact = null,
                favouritePlaceId = null
            )
        }

        isPayGasStation -> {
            PayGasStation(
                id = id,
                name = name,
                address = address?.toAddress(),
                formattedAddress = address?.formattedAddress.orEmpty(),
                location = location.toLatLng(),
                photos = emptyList(),
                review = null,
                isOpenNow = openNow,
                openingHours = null,
                travelData = null,
                contact = null,
                favouritePlaceId = null,
                lowestPrice = gasStation?.lowestPrice?.let { lowestPrice ->
                    runCatching {
                        // The price goes through its string form before becoming a BigDecimal. A
                        // missing currency code fails the !! assertion, and that failure, like an
                        // unparsable number, is caught by runCatching. The result is a null
                        // lowestPrice rather than a failed mapping of the whole station.
                        Money(BigDecimal(lowestPrice.toString()), gasStation?.currencyCode!!)
                    }.getOrNull()
                },
                fuelPrices = emptyList()
            )
        }

        else -> {
            // Throws IllegalStateException, so one unexpected place type aborts this mapping call.
            error("Unsupported Gas station poi place type ${placeType}")
        }
    }
}

/**
 * The whole list is mapped inside one runCatching, so a single bad area, such as an unknown type
 * or missing coordinates, discards every geometry and returns null. A null parkingAreas list also
 * gives null. Type names are compared case-sensitively as "Point", "LineString" and "Polygon".
 */
internal fun ParkingGeometryDto.toParkingGeometries(parkingLot: ParkingType) = runCatching {
    parkingAreas?.map { area ->
        when (area.type) {
            "Point" -> {
                // A point uses only the first coordinate, ignores any others, and carries no
                // parking type.
                Point2(location = (area.coordinates?.firstOrNull() ?: error("missing point coordinates")).toLatLng())
            }

            "LineString" -> {
                LineString(
                    locations = (area.coordinates ?: error("missing line string coordinates")).map { it.toLatLng() },
                    parkingType = parkingLot
                )
            }

            "Polygon" -> {
                Polygon(
                    locations = (area.coordinates ?: error("missing polygon coordinates")).map { it.toLatLng() },
                    parkingType = parkingLot
                )
            }

            else -> {
                error("Unsupported Geometry type ${area.type}")
            }
        }
    }
}.getOrNull()

/**
 * The argument order is latitude, then longitude.
 */
internal fun GpsCoordinatesDto.toLatLng(): GeoLocation {
    return GeoLocation(latitude, longitude)
}

/**
 * Every entry gets isRestricted equal to freeOfCharge. Nothing here catches exceptions, so one
 * malformed entry fails the whole list.
 */
internal fun List<OpeningHoursDto>.toOpeningHours(freeOfCharge: Boolean): List<OpeningHours> {
    return map { hour ->
        OpeningHours(
            periodStart = DayOfWeek.valueOf(hour.periodStart.value),
            periodEnd = DayOfWeek.valueOf(hour.periodEnd.value),
            openingTimes = hour.openingTimes.map {
                OpeningTime(
                    from = LocalTime.parse(it.from),
                    to = LocalTime.parse(it.to)
                )
            },
            isRestricted = freeOfCharge
        )
    }
}

/**
 * partial is stored as isParkingZone. Opening hours, contact, provider details and rate tables are
 * always left empty here, and only the price per hour and currency code come from the DTO.
 */
internal fun NearbyPlaceDto.toPaidParking(partial: Boolean): PaidPlace {
    return PaidPlace(
        id = id,
        name = name,
        address = address?.toAddress(),
        formattedAddress = address?.formattedAddress.orEmpty(),
        location = location.toLatLng(),
        photos = emptyList(),
        review = null,
        isOpenNow = openNow,
        openingHours = null,
        travelData = null,
        contact = null,
        geometry = parking?.geometry?.toParkingGeometries(
            parking?.parkingType?.let {
                // Only "ZONE" selects Zone. Any other string, or a missing parking type through
                // the elvis fallback, selects Location.
                when (it) {
                    "LOCATION" -> ParkingType.Location
                    "ZONE" -> ParkingType.Zone
                    else -> ParkingType.Location
                }
            } ?: ParkingType.Location
        ),
        favouritePlaceId = null,
        termsUrl = null,
        pricePerHour = parking?.pricePerHour,
        currencyCode = parking?.currencyCode,
        providerName = null,
        capacity = null,
        additionalInfo = null,
        providerInfo = null,
        parkingSession = null,
        rateTables = emptyList(),
        freeOutsideParkingHours = false,
        isOpen24h = false,
        isParkingZone = partial
    )
}

/**
 * Both paid place types share toPaidParking and differ only in the partial flag, which is true for
 * zones. "PARKING" builds a free venue with the same geometry and type rules, and any other
 * placeType throws.
 */
internal fun NearbyPlaceDto.toParkingPlace(): ExtendedVenue {
    return when (placeType) {
        "PAY_PARKING_ZONE" -> {
            toPaidParking(partial = true)
        }

        "PARKING" -> {
            FreeParking(
                id = id,
                name = name,
                address = address?.toAddress(),
                formattedAddress = address?.formattedAddress.orEmpty(),
                location = location.toLatLng(),
                photos = emptyList(),
                review = null,
                isOpenNow = openNow,
                openingHours = null,
                travelData = null,
                contact = null,
                geometry = parking?.geometry?.toParkingGeometries(
                    parking?.parkingType?.let {
                        when (it) {
                            "LOCATION" -> ParkingType.Location
                            "ZONE" -> ParkingType.Zone
                            else -> ParkingType.Location
                        }
                    } ?: ParkingType.Location
                ),
                favouritePlaceId = null
            )
        }

        "PAY_PARKING" -> {
            toPaidParking(partial = false)
        }

        else -> {
            error("Unsupported Parking poi place type ${placeType}")
        }
    }
}

/**
 * A missing visitor review list becomes an empty list. The average rating and review count are
 * copied as they are.
 */
internal fun PlaceReviewDto.toPlaceReview(): PlaceReview {
    return PlaceReview(
        averageRating = averageRating,
        numberOfReviews = numberOfReviews,
        reviews = visitorReviews?.map {
            VisitorReview(
                authorName = it.authorName,
                rating = it.rating,
                text = it.text
            )
        } ?: emptyList()
    )
}

/**
 * Resets the filters and placeholder rows first. It then takes both the license state and the view
 * mode from the TripStatistics capability, through the two different getCapabilityStatus helpers.
 */
internal fun StatisticsState.withTripStatistics(
    capabilities: Capabilities,
    stringResource: StringResource
): StatisticsState {
    return withSortingOptions(stringResource).copy(
        subscriptionLicenseState = ResourceUtils.getCapabilityStatus(capabilities, CapabilityId.TripStatistics),
        viewMode = capabilities.getCapabilityStatus(CapabilityId.TripStatistics)
    )
}

/**
 * Clears isRefreshing after the rows are reset to placeholders. Any values shown before are
 * dropped.
 */
internal fun StatisticsState.withDefaultFilters(
    stringResource: StringResource
): StatisticsState {
    return withSortingOptions(stringResource).copy(
        isRefreshing = false
    )
}

internal fun StatisticsState.withSortingOptions(
    stringResource: StringResource
): StatisticsState {
    // Empty filters fall back to the defaults of an unspecified vehicle, with distance selected
    val sortingFilters = filters.takeIf { it.values.isNotEmpty() } ?: FilterSet(
        metricsForVehicleType(VehicleType.Unspecified).map {
            TripStatisticsFilter(it, it == TripStatisticsDataType.Distance)
        }
    )
    // Every row starts with the no-value string and is ordered by SortOrderComparator, so the
    // screen has a full set of labelled rows before any data arrives. isLoading is also cleared.
    return copy(
        unitsType = unitsType,
        filters = sortingFilters,
        overviewTitle = stringResource.getString(R.string.vwidt_general_analytics),
        overview = sortingFilters.values.sortedWith(SortOrderComparator())
            .map {
                TripStatisticsOverview(
                    type = it.type,
                    label = getLabelResId(it.type),
                    value = stringResource.getString(R.string.vwidt_measurements_no_value)
                )
            },
        isLoading = false
    )
}

/**
 * Looks up the cached result keyed by the interval type and the selected offset. A success fills
 * the rows with values, Loading only raises the loading flag, and an error or a missing entry
 * resets to placeholder rows.
 */
internal fun StatisticsState.withStatisticValues(
    stringResource: StringResource
): StatisticsState {
    val interval = selectedInterval
    val data = tripStatistics[TripStatisticsRange(interval.type, selectedOffset)]
    return when (data) {
        is SuccessResult -> {
            // Assumes the success value is TripStatistics. Any other type throws
            // ClassCastException.
            val statistics = data.value as TripStatistics
            val columnIndex = selectedColumnIndex

            copy(
                unitsType = unitsType,
                selectedColumnIndex = columnIndex,
                isRefreshing = false,
                overviewTitle = if (columnIndex != null) {
                    stringResource.getString(
                        when (interval.type) {
                            TripStatisticsIntervalType.WEEK -> R.string.vwidt_general_daily
                            TripStatisticsIntervalType.MONTH -> R.string.vwidt_general_daily
                            TripStatisticsIntervalType.YEAR -> R.string.vwidt_general_monthly
                        }
                    )
                } else {
                    stringResource.getString(R.string.vwidt_general_analytics)
                },
                overview = filters.values.sortedWith(
                    SortOrderComparator()
                ).map { statisticsFilter ->
                    val type = statisticsFilter.type

                    // With a column selected, every type reads detailedStatistics at that index
                    // through getOrNull. An index past the end gives null and so the no-value
                    // string. For example, index 7 with seven entries (0 to 6) shows the
                    // placeholder.
                    if (columnIndex != null) {
                        TripStatisticsOverview(
                            type = type,
                            label = getLabelResId(type),
                            value = when (type) {
                                TripStatisticsDataType.GasConsumption -> {
                                    // Gas consumption is formatted without unitsType, unlike fuel
                                    // and electric consumption, which both pass it.
                                    statistics.detailedStatistics.getOrNull(columnIndex)?.averageGasConsumption?.kgPer100km?.let { formatConsumption(it) }
                                }

                                TripStatisticsDataType.FuelConsumption -> {
                                    statistics.detailedStatistics.getOrNull(columnIndex)?.averageFuelConsumption?.litPer100km?.let { formatConsumption(it,
                                        unitsType
                                    ) }
                                }

                                TripStatisticsDataType.ElectricConsumption -> {
                                    statistics.detailedStatistics.getOrNull(columnIndex)?.averageElectricConsumption?.kWhPer100km?.let { formatDistanceWithUnit(it,
                                        unitsType
                                    ) }
                                }

                                // The four cost types all read the same fuelCosts field, so they
                                // show the same value for a given column.
                                TripStatisticsDataType.FuelChargingCosts,
                                TripStatisticsDataType.CngFuelCosts,
                                TripStatisticsDataType.FuelCosts,
                                TripStatisticsDataType.ChargingCosts -> {
                                    statistics.detailedStatistics.getOrNull(columnIndex)?.fuelCosts?.formatPrice()
                                }

                                TripStatisticsDataType.Distance -> {
                                    // Rounds half up rather than with the formatter's default
                                    // rounding mode.
                                    statistics.detailedStatistics.getOrNull(columnIndex)?.mileage?.formatDistance(
                                        unitsType,
                                        roundingMode = RoundingMode.HALF_UP
                                    )
                                }

                                TripStatisticsDataType.Speed -> {
                                    statistics.detailedStatistics.getOrNull(columnIndex)?.averageSpeed?.let { formatSpeed(it, unitsType) }
                                }

                                // The stored value counts minutes. It becomes a Duration only to
                                // be turned into a localized display string, and a null value
                                // falls through to the placeholder.
                                TripStatisticsDataType.TravellingTime -> {
                                    statistics.detailedStatistics.getOrNull(columnIndex)?.travelTimeInMin
                                        ?.toDuration(DurationUnit.MINUTES)
                                        ?.toDisplayString(stringResource)
                                }
                            } ?: stringResource.getString(R.string.vwidt_measurements_no_value)
                        )
                    } else if (type != TripStatisticsDataType.Distance && type != TripStatisticsDataType.TravellingTime) {
                        TripStatisticsOverview(
                            type = type,
                            label = getLabelResId(type),
                            value = when (type) {
                                TripStatisticsDataType.GasConsumption -> {
                                    statistics.overallAverageGasConsumption?.kgPer100km?.let { formatConsumption(it) }
                                }

                                TripStatisticsDataType.FuelConsumption -> {
                                    statistics.overallAverageFuelConsumption?.litPer100km?.let { formatConsumption(it,
                                        unitsType
                                    ) }
                                }

                                TripStatisticsDataType.ElectricConsumption -> {
                                    statistics.overallAverageElectricConsumption?.kWhPer100km?.let { formatDistanceWithUnit(it,
                                        unitsType
                                    ) }
                                }

                                TripStatisticsDataType.FuelChargingCosts,
                                TripStatisticsDataType.CngFuelCosts,
                                TripStatisticsDataType.FuelCosts,
                                TripStatisticsDataType.ChargingCosts -> {
                                    statistics.overallFuelCosts?.formatPrice()
                                }

                                TripStatisticsDataType.Distance -> {
                                    statistics.overallAverageMileage.formatDistance(
                                        unitsType,
                                        roundingMode = RoundingMode.HALF_UP
                                    )
                                }

                                TripStatisticsDataType.Speed -> {
                                    formatSpeed(statistics.overallAverageSpeed, unitsType)
                                }

                                TripStatisticsDataType.TravellingTime -> {
                                    statistics.overallAverageTravelTimeInMin.toDuration(DurationUnit.MINUTES)
                                        .toDisplayString(stringResource)
                                }
                            } ?: stringResource.getString(R.string.vwidt_measurements_no_value)
                        )
                    } else {
                        // Distance and duration are read from their own overall fields
                        TripStatisticsOverview(
                            type = type,
                            label = getLabelResId(type),
                            value = when (type) {
                                TripStatisticsDataType.FuelChargingCosts,
                                TripStatisticsDataType.CngFuelCosts,
                                TripStatisticsDataType.FuelCosts,
                                TripStatisticsDataType.ChargingCosts -> {
                                    statistics.overallFuelCosts?.formatPrice()
                                }

                                TripStatisticsDataType.Distance -> {
                                    // Uses the period totals overallMileage and overallTravelTime,
                                    // not the averages used in the branch above.
                                    statistics.overallMileage.formatDistance(
                                        unitsType,
                                        roundingMode = RoundingMode.HALF_UP
                                    )
                                }

                                TripStatisticsDataType.TravellingTime -> {
                                    // overallTravelTime is treated as minutes, the same unit as
                                    // the per-column travelTimeInMin.
                                    statistics.overallTravelTime.toDuration(DurationUnit.MINUTES)
                                        .toDisplayString(stringResource)
                                }

                                else -> null
                            } ?: stringResource.getString(R.string.vwidt_measurements_no_value)
                        )
                    }
                }.toMutableList(),
                isLoading = false
            )
        }

        // Keeps the current rows and title and only raises the flag, so values already shown stay
        // visible while loading.
        Loading -> {
            copy(isLoading = true)
        }

        is ErrorResult, null -> {
            // An error, or no cached entry for this range, shows the filter rows with placeholder
            // values and clears isLoading.
            withSortingOptions(stringResource)
        }
    }
}
