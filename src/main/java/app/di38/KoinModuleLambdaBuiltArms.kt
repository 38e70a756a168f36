package app.di38

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavController
import androidx.navigation.PopUpToBuilder
import app.di34.ModuleDefinitionLambda as ApiDefinitions
import app.places3.ChipItem as CallbackResult
import app.ui9.toAuthMethod as toChargingCapability
import app.ui9.toChargingStatus as toChargingPointStatus
import app.ui9.toContact
import app.ui9.toLatLng as toGpsCoordinates
import app.ui9.toOpeningHours
import app.ui9.toVehicleOrder as toOrderedVehicle
import app.ui9.toPaymentMethod
import app.ui9.toAddress as toPlaceAddress
import app.ui9.toPlaceReview
import cz.prinenix.api.bff.v1.ShopSubscriptionsDto
import cz.prinenix.api.bff.v1.WarningLightsReportDto
import cz.prinenix.api.bff_garage.v2.OrderedVehicleDto
import cz.prinenix.api.bff_maps.v3.PlaceDetailDto
import cz.prinenix.api.idk.ConsentControllerApi
import cz.beldavik.prinenix.library.asyncmessages.system.JniMqttConfigurationResource
import app.flow3.UiEvent
import app.charging4.InboxViewModel
import app.screens2.registerRoutes as addFeatureDestinations
import app.screens2.placeDetailToDomain
import app.screens2.toMapsTravelData as toTravelData
import money.Money
import navigation.actions.NavigateAction as NavigationActions
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.places2.Amenity
import app.places2.ChargingNetwork as ChargePointOperator
import app.places2.ChargingConnectorGroup
import app.places2.ChargingPoint
import app.places2.ChargingStation as ChargingStationPlace
import app.places2.ConnectorType
import app.places2.CurrentType
import app.places2.FuelPrice
import app.places2.RegularGasStation as GasStationPlace
import app.places2.Hotel as HotelPlace
import app.places2.HourPopularity as HourlyPopularity
import app.places2.Free as ParkingPlace
import app.places2.PayGasStation as PayGasStationPlace
import app.places2.PriceLevel
import app.places2.Restaurant as RestaurantPlace
import app.places2.ServicePartner as ServicePartnerPlace
import app.places2.DailyPopularity as WeeklyPopularity
import app.lanvezo.overview2.LanveZoOverviewUiState
import app.license.ServiceCategory
import app.license.ServiceLicense
import app.license.ServiceStatus
import app.license.SubServiceData
import app.result.Outcome
import retrofit2.Retrofit
import app.config15.DefinitionLambda as ServiceDefinitions
import teldatro.ServiceDetailViewModel
import app.vehicle.warnings.ItemCategory as WarningLightCategory
import app.vehicle.warnings.SectionItem as WarningLightGroup
import app.vehicle.warnings.SectionList as WarningLightsReport

import java.net.URL
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import org.koin.core.definition.Definition
import connection.ConnectionService
import connection.TopicSubscriptionAction
import app.di14.EventData
import app.di18.DefinitionFactory2

/**
 * Shared function object; [kind] selects which body runs (Koin module setup,
 * DTO mapping or navigation callbacks).
 *
 * The arms of [KoinModuleLambda] that its callers build (KoinModuleLambda.kt holds the whole R8-merged class, left out
 * of the build: its kind 3 builds an SDK view model in an SDK scope and its kind 27 calls a semantics setter, both
 * under names that exist nowhere, and no caller builds them): 4 (the outcome check), 12-16 and 18-22 (the Koin
 * modules, the place detail and warning lights mappers), 23 (the LanveZo contracts collapsed), 28 (the trips module)
 * and any kind above 28 (the CallbackResult check). Kinds 0-27 other than these throw [IllegalStateException].
 */
class KoinModuleLambda(
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * These ignore bodies only assert the argument type; a wrong type throws, otherwise nothing
     * happens and Unit is returned.
     */
    private fun ignoreOutcome(args: Any?) {
        args as Outcome
    }

    private fun ignoreCallbackResult(args: Any?) {
        args as CallbackResult
    }

    private fun defineRoutesModule(args: Any?) {
        with(args as Module) {
        }
    }

    private fun defineFavouritesModule(args: Any?) {
        with(args as Module) {
        }
    }

    private fun defineConsentsModule(args: Any?) {
        with(args as Module) {
            factory<ConsentControllerApi>(definition = ApiDefinitions(23) as Definition<ConsentControllerApi>)
            // Qualified by name so this Retrofit instance does not clash with other Retrofit
            // singletons in the graph.
            single<Retrofit>(named("idk-api-retrofit"), definition = ApiDefinitions(25) as Definition<Retrofit>)
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun mapPlaceDetail(args: Any?): Any = (args as PlaceDetailDto).run {
        // Any type not listed throws via error, so a new place type from the backend fails the
        // whole mapping instead of being skipped.
        when (type) {
            "SERVICE" -> ServicePartnerPlace(
                id,
                name,
                address?.toPlaceAddress(),
                requireNotNull(address?.formattedAddress),
                location.toGpsCoordinates(),
                photos?.map { URL(it) } ?: emptyList(),
                contact?.toContact(),
                openNow,
                openingHours?.toOpeningHours(false),
                placeReview?.toPlaceReview(),
                travelData?.toTravelData(),
                favouritePlaceId,
                service?.preferredServicePartner == true,
            )

            "PAY_PARKING" -> placeDetailToDomain(this, false)

            "GAS_STATION" -> GasStationPlace(
                id,
                name,
                address?.toPlaceAddress(),
                requireNotNull(address?.formattedAddress),
                location.toGpsCoordinates(),
                photos?.map { URL(it) } ?: emptyList(),
                contact?.toContact(),
                openNow,
                openingHours?.toOpeningHours(false),
                placeReview?.toPlaceReview(),
                travelData?.toTravelData(),
                favouritePlaceId,
            )

            "RESTAURANT" -> {
                val placeAddress = address?.toPlaceAddress()
                // requireNotNull throws IllegalArgumentException when the address or its formatted
                // text is missing, so every branch that calls it rejects places without one.
                val formattedAddress = requireNotNull(address?.formattedAddress)
                val coordinates = location.toGpsCoordinates()
                // A missing price level stays null instead of a default level.
                val restaurantPriceLevel = priceLevel?.let { PriceLevel(it) }
                RestaurantPlace(
                    id,
                    name,
                    placeAddress,
                    formattedAddress,
                    coordinates,
                    photos?.map { URL(it) } ?: emptyList(),
                    contact?.toContact(),
                    openNow,
                    openingHours?.toOpeningHours(false),
                    placeReview?.toPlaceReview(),
                    travelData?.toTravelData(),
                    favouritePlaceId,
                    restaurantPriceLevel,
                )
            }

            "PAY_GAS_STATION" -> PayGasStationPlace(
                id,
                name,
                address?.toPlaceAddress(),
                requireNotNull(address?.formattedAddress),
                location.toGpsCoordinates(),
                photos?.map { URL(it) } ?: emptyList(),
                contact?.toContact(),
                openNow,
                openingHours?.toOpeningHours(false),
                placeReview?.toPlaceReview(),
                travelData?.toTravelData(),
                favouritePlaceId,
                gasStation?.let { station ->
                    runCatching {
                        // Both lowest price and currency must be present and the price must parse
                        // as a number; any failure, including the forced non-null checks, becomes
                        // a null price instead of an exception.
                        Money(station.lowestPrice!!.toBigDecimal(), station.currencyCode!!)
                    }.getOrNull()
                },
                gasStation?.let { station ->
                    station.prices.mapNotNull { price ->
                        station.currencyCode?.let { currencyCode ->
                            FuelPrice(price.fuelName, Money(price.pricePerUnit.toBigDecimal(), currencyCode))
                        }
                    }
                } ?: emptyList(),
            )

            "PARKING" -> ParkingPlace(
                id,
                name,
                address?.toPlaceAddress(),
                requireNotNull(address?.formattedAddress),
                location.toGpsCoordinates(),
                photos?.map { URL(it) } ?: emptyList(),
                contact?.toContact(),
                openNow,
                openingHours?.toOpeningHours(false),
                placeReview?.toPlaceReview(),
                travelData?.toTravelData(),
                null,
                favouritePlaceId,
            )

            "HOTEL" -> HotelPlace(
                id,
                name,
                address?.toPlaceAddress(),
                requireNotNull(address?.formattedAddress),
                location.toGpsCoordinates(),
                photos?.map { URL(it) } ?: emptyList(),
                travelData?.toTravelData(),
                favouritePlaceId,
            )

            "PAY_PARKING_ZONE" -> placeDetailToDomain(this, true)

            "CHARGING_STATION" -> {
                val placeAddress = address?.toPlaceAddress()
                val formattedAddress = requireNotNull(address?.formattedAddress)
                val coordinates = location.toGpsCoordinates()
                val photoUrls = photos?.map { URL(it) } ?: emptyList()
                val placeContact = contact?.toContact()
                // An empty opening-hours list is treated like a missing one and yields null rather
                // than an empty schedule, unlike the other place types, which convert whatever
                // list they get.
                val hours = openingHours?.takeIf { it.isNotEmpty() }?.toOpeningHours(false)
                // At most one operator is produced; an unrecognised operator string gives an empty
                // list, not an error.
                val operators = chargingStation?.let { station ->
                    listOfNotNull(
                        when (station.chargePointOperator) {
                            "IONITY" -> ChargePointOperator.Ionity
                            "ELLI_SELECTED" -> ChargePointOperator.SelectedPartners
                            "BP_LOYALTY" -> ChargePointOperator.BpAralPulse
                            "WE_CHARGE" -> ChargePointOperator.Zensania
                            else -> null
                        },
                    )
                } ?: emptyList()
                val capabilityList = chargingStation?.capabilities?.mapNotNull { it.toChargingCapability() }
                    ?: emptyList()
                // Each power group is flattened into one ConnectorGroup per connector group, so a
                // station with two power levels and three connector groups each gives six entries.
                // An unknown connector or current type, or a point without an EVSE id, throws and
                // aborts the whole place mapping.
                val connectors = chargingStation?.let { station ->
                    station.groupedChargingPointsByPower.flatMap { powerGroup ->
                        powerGroup.groupedChargingPointsByConnectors.map { connectorGroup ->
                            ChargingConnectorGroup(
                                when (connectorGroup.connectorType) {
                                    "TYPE1_CCS" -> ConnectorType.Type1Ccs
                                    "TYPE2_CCS" -> ConnectorType.Type2Ccs
                                    "TYPE1" -> ConnectorType.Type1
                                    "TYPE2" -> ConnectorType.Type2
                                    "CHADEMO" -> ConnectorType.Chademo
                                    else -> null
                                } ?: error("Missing connector type"),
                                powerGroup.nominalPowerOutputInKw,
                                connectorGroup.countAvailable,
                                connectorGroup.countTotal,
                                when (powerGroup.currentType) {
                                    "AC" -> CurrentType.Ac
                                    "DC" -> CurrentType.Dc
                                    "AC_DC" -> CurrentType.AcDc
                                    else -> null
                                } ?: error("Missing current type"),
                                powerGroup.price?.let { price ->
                                    Money(price.pricePerKWh.toBigDecimal(), price.currency)
                                },
                                powerGroup.price?.let { price ->
                                    Money(price.pricePerMinute.toBigDecimal(), price.currency)
                                },
                                connectorGroup.chargingPoints.map { chargingPointDto ->
                                    ChargingPoint(
                                        chargingPointDto.evseId ?: error("Missing charging point ID"),
                                        chargingPointDto.status?.toChargingPointStatus(),
                                    )
                                },
                            )
                        }
                    }
                } ?: emptyList()
                val paymentMethodList = chargingStation?.paymentMethods?.mapNotNull { it.toPaymentMethod() }
                    ?: emptyList()
                // Unknown amenity strings are dropped. If the DTO has no amenity list the result
                // stays null rather than empty.
                val amenityList = amenities?.mapNotNull {
                    when (it) {
                        "SERVICE" -> Amenity.Service
                        "PETROL_STATION" -> Amenity.PetrollStation
                        "ENTERTAINMENT" -> Amenity.Entertainment
                        "FOOD_AND_DRINK" -> Amenity.FoodAndDrink
                        "PARKING" -> Amenity.Parking
                        "BANK" -> Amenity.Bank
                        "SHOP" -> Amenity.Shop
                        else -> null
                    }
                }
                val placeTravelData = travelData?.toTravelData()
                val placeFavouriteId = favouritePlaceId
                // Each weekday keeps its hourly entries in the order received; no sorting or
                // filling of missing hours is done here.
                val weeklyPopularity = chargingStation?.popularity?.let { popularity ->
                    WeeklyPopularity(
                        popularity.monday.map { HourlyPopularity(it.hourOfDay, it.popularityRate) },
                        popularity.tuesday.map { HourlyPopularity(it.hourOfDay, it.popularityRate) },
                        popularity.wednesday.map { HourlyPopularity(it.hourOfDay, it.popularityRate) },
                        popularity.thursday.map { HourlyPopularity(it.hourOfDay, it.popularityRate) },
                        popularity.friday.map { HourlyPopularity(it.hourOfDay, it.popularityRate) },
                        popularity.saturday.map { HourlyPopularity(it.hourOfDay, it.popularityRate) },
                        popularity.sunday.map { HourlyPopularity(it.hourOfDay, it.popularityRate) },
                    )
                }
                // Open-now and review are passed as null for charging stations even when the DTO
                // has them.
                ChargingStationPlace(
                    id,
                    name,
                    placeAddress,
                    formattedAddress,
                    coordinates,
                    photoUrls,
                    placeContact,
                    null,
                    hours,
                    null,
                    placeTravelData,
                    placeFavouriteId,
                    operators,
                    capabilityList,
                    connectors,
                    paymentMethodList,
                    amenityList,
                    weeklyPopularity,
                )
            }

            else -> error("Unsupported Parking poi place type $type")
        }
    }

    private fun defineProfileModule(args: Any?) {
        with(args as Module) {
        }
    }

    private fun defineInboxModule(args: Any?) {
        with(args as Module) {
            factory<InboxViewModel>(definition = DefinitionFactory2(2, 4) as Definition<InboxViewModel>)
        }
    }

    private fun defineServicesModule(args: Any?) {
        with(args as Module) {
            factory<ServiceDetailViewModel>(definition = EventData(2, 3) as Definition<ServiceDetailViewModel>)
        }
    }

    private fun mapWarningLightsReport(args: Any?): WarningLightsReport = (args as WarningLightsReportDto).run {
        WarningLightsReport(
            capturedAt,
            mileageInKm,
            warningLights.mapNotNull { light ->
                val category = when (light.category) {
                    "ENGINE" -> WarningLightCategory.Engine
                    "BRAKE" -> WarningLightCategory.Brakes
                    "COMFORT" -> WarningLightCategory.Comfort
                    "ELECTRIC_ENGINE" -> WarningLightCategory.ElectricEngine
                    "TIRE" -> WarningLightCategory.Tire
                    "ASSISTANCE" -> WarningLightCategory.Assistance
                    "LIGHTING" -> WarningLightCategory.Lighting
                    "OTHER" -> WarningLightCategory.Other
                    else -> null
                }
                // Lights with an unknown category are dropped from the report; within a kept
                // group, defects without text are skipped, so a group may end up with an empty
                // defect list.
                category?.let {
                    WarningLightGroup(
                        it,
                        light.defects.mapNotNull { defect -> defect.text },
                    )
                }
            },
        )
    }

    private fun defineAsyncMessagesModule(args: Any?) {
        with(args as Module) {
            factory<TopicSubscriptionAction>(definition = ServiceDefinitions(2, 8) as Definition<TopicSubscriptionAction>)
            factory<ConnectionService>(definition = ServiceDefinitions(2, 11) as Definition<ConnectionService>)
            single<JniMqttConfigurationResource>(definition = ServiceDefinitions(2, 13) as Definition<JniMqttConfigurationResource>)
        }
    }

    private fun defineShopModule(args: Any?) {
        with(args as Module) {
        }
    }

    /**
     * Clears the selected and expanded flags on the promoted contract and on every contract; a
     * null promoted contract stays null and all other state is copied unchanged.
     */
    private fun collapseLanveZoContracts(args: Any?): LanveZoOverviewUiState =
        (args as LanveZoOverviewUiState).let { currentState ->
            val promotedContract = currentState.promotedContract?.copy(isDefaultModalOpen = false, isVehicleModalOpen = false)
            val updatedContracts = currentState.contracts.map { contract ->
                contract.copy(
                    isDefaultModalOpen = false,
                    isVehicleModalOpen = false,
                )
            }
            currentState.copy(
                promotedContract = promotedContract,
                contracts = updatedContracts,
            )
        }

    private fun defineTripsModule(args: Any?) {
        with(args as Module) {
        }
    }

    /**
     * Dispatch on kind; each kind casts p1 to the one type its body expects, so passing another
     * type throws ClassCastException. Any kind above 28 falls to the CallbackResult cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> ignoreOutcome(p1)
        12 -> defineRoutesModule(p1)
        13 -> defineFavouritesModule(p1)
        14 -> defineConsentsModule(p1)
        15 -> mapPlaceDetail(p1)
        16 -> defineProfileModule(p1)
        18 -> defineInboxModule(p1)
        19 -> defineServicesModule(p1)
        20 -> mapWarningLightsReport(p1)
        21 -> defineAsyncMessagesModule(p1)
        22 -> defineShopModule(p1)
        23 -> collapseLanveZoContracts(p1)
        28 -> defineTripsModule(p1)
        in 0..27 -> throw IllegalStateException("KoinModuleLambda has no arm for kind $kind")
        else -> ignoreCallbackResult(p1)
    }
}
