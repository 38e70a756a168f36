package app.ui9

import app.ui9.ScannerScreens.metricsForVehicleType
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import app.R
import app.ui10.getCapabilityStatus
import app.common.getCapabilityViewMode
import app.ui10.toDisplayString
import app.fonts.TypefaceFont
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
import app.screens2.formatGasConsumption
import app.screens2.formatSpeedWithUnit
import app.trip.stats.TripStatisticsDataType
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

internal fun Typeface?.toFontFamily(): FontFamily? {
    return when (this) {
        Typeface.SANS_SERIF -> FontFamily.SansSerif
        Typeface.SERIF -> FontFamily.Serif
        Typeface.MONOSPACE -> FontFamily.Monospace
        else -> this?.let { FontFamily(TypefaceFont(it)) }
    }
}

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
    val chargingPartners = buildList {
        chargingStation?.chargePointOperator?.toChargingPartner()?.let(::add)
        chargingStation?.vwGroupPartners?.mapNotNull { it.toChargingPartner() }?.let(::addAll)
    }
    return ChargingStation(
        id = id,
        name = name,
        address = address?.toAddress(),
        address3 = address?.formattedAddress.orEmpty(),
        location = location.toLatLng(),
        pictures = emptyList(),
        logo = null,
        openNow = openNow,
        openingHours = null,
        openingTexts = null,
        contact = null,
        places = null,
        chargingOperator = chargingPartners,
        chargingParkLots = emptyList(),
        chargingConnectorGroups = chargingStation?.let {
            listOf(
                ChargingConnectorGroup(
                    connector = ConnectorType.Type1,
                    maxElectricPower = it.maxElectricPowerInKw?.toFloat()
                        ?: error("Missing max electric power"),
                    availableChargingPoints = it.availableCountChargingPoints,
                    totalChargingPoints = it.totalCountChargingPoints
                        ?: error("Missing total charging points"),
                    chargingType = it.currentType?.let(::parseCurrentType)
                        ?: error("Missing current type"),
                    null,
                    null,
                    emptyList()
                )
            )
        } ?: emptyList(),
        chargingKey = emptyList(),
        occupancy = null,
        review = null
    )
}

internal fun ContactDto.toContact(): Contact {
    return Contact(
        phone = internationalPhoneNumber,
        homepage = website?.takeIf { !it.isBlank() }?.let { URL(website) },
        accessibilityWebsite = googlePage?.let(::URL)
    )
}

internal fun NearbyPlaceDto.toGasStation(): Venue {
    val isRegularGasStation = placeType == "GAS_STATION"
    val isPayGasStation = placeType == "PAY_GAS_STATION"
    return when {
        isRegularGasStation -> {
            RegularGasStation(
                id = id,
                name = name,
                address = address?.toAddress(),
                address3 = address?.formattedAddress.orEmpty(),
                location = location.toLatLng(),
                pictures = emptyList(),
                logo = null,
                openNow = openNow,
                openingHours = null,
                openingTexts = null,
                contact = null,
                places = null
            )
        }

        isPayGasStation -> {
            PayGasStation(
                id = id,
                name = name,
                address = address?.toAddress(),
                address3 = address?.formattedAddress.orEmpty(),
                location = location.toLatLng(),
                pictures = emptyList(),
                logo = null,
                openNow = openNow,
                openingHours = null,
                openingTexts = null,
                contact = null,
                places = null,
                fuelPrice = gasStation?.lowestPrice?.let { lowestPrice ->
                    runCatching {
                        Money(BigDecimal(lowestPrice.toString()), value = gasStation.currencyCode!!)
                    }.getOrNull()
                },
                fuelGrades = emptyList()
            )
        }

        else -> {
            error("Unsupported Gas station poi place type ${placeType}")
        }
    }
}

internal fun ParkingGeometryDto.toParkingGeometries(parkingLot: ParkingType) = runCatching {
    parkingAreas?.map { area ->
        when (area.type) {
            "Point" -> {
                Point2(location = (area.coordinates?.firstOrNull() ?: error("missing point coordinates")).toLatLng())
            }

            "LineString" -> {
                LineString(
                    points = (area.coordinates ?: error("missing line string coordinates")).map { it.toLatLng() },
                    lot = parkingLot
                )
            }

            "Polygon" -> {
                Polygon(
                    points = (area.coordinates ?: error("missing polygon coordinates")).map { it.toLatLng() },
                    lot = parkingLot
                )
            }

            else -> {
                error("Unsupported Geometry type ${area.type}")
            }
        }
    }
}.getOrNull()

internal fun GpsCoordinatesDto.toLatLng(): GeoLocation {
    return GeoLocation(latitude, longitude)
}

internal fun List<OpeningHoursDto>.toOpeningHours(freeOfCharge: Boolean): List<OpeningHours> {
    return map { hour ->
        OpeningHours(
            start = DayOfWeek.valueOf(hour.periodStart.value),
            end = DayOfWeek.valueOf(hour.periodEnd.value),
            times = hour.openingTimes.map {
                OpeningTime(
                    start = LocalTime.parse(it.from),
                    end = LocalTime.parse(it.to)
                )
            },
            free = freeOfCharge
        )
    }
}

internal fun NearbyPlaceDto.toPaidParking(partial: Boolean): PaidPlace {
    return PaidPlace(
        id = id,
        name = name,
        address = address?.toAddress(),
        address3 = address?.formattedAddress.orEmpty(),
        location = location.toLatLng(),
        pictures = emptyList(),
        logo = null,
        openNow = openNow,
        openingHours = null,
        openingTexts = null,
        contact = null,
        geometries = parking?.geometry?.toParkingGeometries(
            parking?.parkingType?.let {
                when (it) {
                    "LOCATION" -> ParkingType.Location
                    "ZONE" -> ParkingType.Zone
                    else -> ParkingType.Location
                }
            } ?: ParkingType.Location
        ),
        locationOpeningHours = null,
        locationOpeningTexts = null,
        pricePerHour = parking?.pricePerHour,
        currencyCode = parking?.currencyCode,
        paymentOptions = null,
        capacity = null,
        smartPilot = null,
        null,
        null,
        childFeatures = emptyList(),
        locationFreeOfCharge = false,
        chargeFreeOfCharge = false,
        parkingFreeOfCharge = partial
    )
}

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
                address3 = address?.formattedAddress.orEmpty(),
                location = location.toLatLng(),
                pictures = emptyList(),
                logo = null,
                openNow = openNow,
                openingHours = null,
                openingTexts = null,
                contact = null,
                geometries = parking?.geometry?.toParkingGeometries(
                    parking?.parkingType?.let {
                        when (it) {
                            "LOCATION" -> ParkingType.Location
                            "ZONE" -> ParkingType.Zone
                            else -> ParkingType.Location
                        }
                    } ?: ParkingType.Location
                ),
                locationOpeningHours = null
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

internal fun PlaceReviewDto.toPlaceReview(): PlaceReview {
    return PlaceReview(
        averageRating = averageRating,
        numberOfReviews = numberOfReviews,
        reviews = visitorReviews?.map {
            VisitorReview(
                name = it.authorName,
                rating = it.rating,
                statement = it.text
            )
        } ?: emptyList()
    )
}

internal fun StatisticsState.withTripStatistics(
    capabilities: Capabilities,
    stringResource: StringResource
): StatisticsState {
    return withSortingOptions(stringResource).copy(
        subscriptionLicenseState = capabilities.getCapabilityStatus(CapabilityId.TripStatistics),
        viewMode = capabilities.getCapabilityViewMode(CapabilityId.TripStatistics)
    )
}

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
    return copy(
        unitsType = UnitsType.Metric,
        filters = sortingFilters,
        title = stringResource.getString(R.string.vwidt_general_analytics),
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

internal fun StatisticsState.withStatisticValues(
    stringResource: StringResource
): StatisticsState {
    val interval = selectedInterval
    val data = tripStatistics[TripStatisticsRange(interval.type, selectedOffset2)]
    return when (data) {
        is SuccessResult -> {
            val statistics = data.value
            val columnIndex = selectedColumnIndex

            copy(
                unitsType = unitsType,
                selectedColumnIndex = columnIndex,
                isRefreshing = false,
                title = if (columnIndex != null) {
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

                    if (columnIndex != null) {
                        TripStatisticsOverview(
                            type = type,
                            label = getLabelResId(type),
                            value = when (type) {
                                TripStatisticsDataType.GasConsumption -> {
                                    statistics.columns.getOrNull(columnIndex)?.averageGasConsumption?.formatGasConsumption()
                                }

                                TripStatisticsDataType.FuelConsumption -> {
                                    statistics.columns.getOrNull(columnIndex)?.averageFuelConsumption?.formatConsumption(
                                        unitsType
                                    )
                                }

                                TripStatisticsDataType.ElectricConsumption -> {
                                    statistics.columns.getOrNull(columnIndex)?.averageElectricConsumption?.formatDistanceWithUnit(
                                        unitsType
                                    )
                                }

                                TripStatisticsDataType.FuelChargingCosts,
                                TripStatisticsDataType.CngFuelCosts,
                                TripStatisticsDataType.FuelCosts,
                                TripStatisticsDataType.ChargingCosts -> {
                                    statistics.columns.getOrNull(columnIndex)?.fuelCosts?.formatPrice()
                                }

                                TripStatisticsDataType.Distance -> {
                                    statistics.columns.getOrNull(columnIndex)?.mileage?.formatDistance(
                                        unitsType,
                                        roundingMode = RoundingMode.HALF_UP
                                    )
                                }

                                TripStatisticsDataType.Speed -> {
                                    statistics.columns.getOrNull(columnIndex)?.averageSpeed?.formatSpeedWithUnit(unitsType)
                                }

                                TripStatisticsDataType.TravellingTime -> {
                                    statistics.columns.getOrNull(columnIndex)?.travelTimeInMin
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
                                    statistics.overallAverageGasConsumption?.kgPer100km?.formatGasConsumption()
                                }

                                TripStatisticsDataType.FuelConsumption -> {
                                    statistics.overallAverageFuelConsumption?.litPer100km?.formatConsumption(
                                        unitsType
                                    )
                                }

                                TripStatisticsDataType.ElectricConsumption -> {
                                    statistics.overallAverageElectricConsumption?.kWhPer100km?.formatDistanceWithUnit(
                                        unitsType
                                    )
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
                                    statistics.overallAverageSpeed.formatSpeedWithUnit(unitsType)
                                }

                                TripStatisticsDataType.TravellingTime -> {
                                    statistics.overallAverageTravelTime.toDuration(DurationUnit.MINUTES)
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
                                    statistics.overallMileage.formatDistance(
                                        unitsType,
                                        roundingMode = RoundingMode.HALF_UP
                                    )
                                }

                                TripStatisticsDataType.TravellingTime -> {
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

        Loading -> {
            copy(isLoading = true)
        }

        is ErrorResult, null -> {
            withSortingOptions(stringResource)
        }
    }
}
