package app.di38

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavController
import androidx.navigation.PopUpToBuilder
import apidefinitions.ApiDefinitions
import asyncmessages.ConnectMqttUseCase
import asyncmessages.DisconnectMqttUseCase
import asyncmessages.MqttClientHolder
import asyncmessages.ObserveMqttMessagesUseCase
import asyncmessages.SubscribeTopicUseCase
import asyncmessages.UnsubscribeTopicUseCase
import callbacks.CallbackResult
import consentsdomain.GetConsentsUseCase
import consentsui.ConsentsViewModel
import converters.toChargingCapability
import converters.toChargingPointStatus
import converters.toContact
import converters.toGpsCoordinates
import converters.toOpeningHours
import converters.toOrderedVehicle
import converters.toPaymentMethod
import converters.toPlaceAddress
import converters.toPlaceReview
import cz.prinenix.api.bff.v1.ShopSubscriptionsDto
import cz.prinenix.api.bff.v1.WarningLightsReportDto
import cz.prinenix.api.bff_garage.v2.OrderedVehicleDto
import cz.prinenix.api.bff_maps.v3.PlaceDetailDto
import cz.prinenix.api.idk.ConsentControllerApi
import cz.beldavik.prinenix.library.asyncmessages.system.JniMqttConfigurationResource
import events.UiEvent
import favouritesdata.FavouritesRepositoryImpl
import favouritesdomain.FavouritesRepository
import favouritesdomain.GetFavouritesUseCase
import favouritesui.FavouritesViewModel
import featuredefinitions.FeatureDefinitions
import inboxdomain.DeleteMessageUseCase
import inboxdomain.GetMessagesUseCase
import inboxdomain.GetUnreadCountUseCase
import inboxdomain.MarkMessageReadUseCase
import inboxdomain.ObserveMessagesUseCase
import inboxdomain.RefreshMessagesUseCase
import app.charging4.InboxViewModel
import mappers.addFeatureDestinations
import mappers.toPayParkingPlace
import mappers.toTravelData
import money.Money
import mqtt.MqttConfigurationResource
import navigationactions.NavigationActions
import ordersdata.OrdersCache
import ordersdata.OrdersRepositoryImpl
import ordersdomain.CancelOrderUseCase
import ordersdomain.ConfirmOrderUseCase
import ordersdomain.CreateOrderUseCase
import ordersdomain.GetOrderHistoryUseCase
import ordersdomain.GetOrderStatusUseCase
import ordersdomain.GetOrderUseCase
import ordersdomain.ObserveOrdersUseCase
import ordersdomain.OrdersRepository
import ordersdomain.UpdateOrderUseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import payments.GetPaymentMethodsUseCase
import places.Amenity
import places.ChargePointOperator
import app.places2.ChargingConnectorGroup
import app.places2.ChargingPoint
import places.ChargingStationPlace
import app.places2.ConnectorType
import app.places2.CurrentType
import app.places2.FuelPrice
import places.GasStationPlace
import places.HotelPlace
import places.HourlyPopularity
import places.ParkingPlace
import places.PayGasStationPlace
import app.places2.PriceLevel
import places.RestaurantPlace
import places.ServicePartnerPlace
import places.WeeklyPopularity
import app.lanvezo.overview2.LanveZoOverviewUiState
import profiledata.ProfileCache
import profiledata.ProfileRepository
import profiledomain.ClearProfileUseCase
import profiledomain.DeleteProfileUseCase
import profiledomain.GetProfilePictureUseCase
import profiledomain.GetProfileUseCase
import profiledomain.ObserveProfileUseCase
import profiledomain.RefreshProfileUseCase
import profiledomain.UpdateProfilePictureUseCase
import profiledomain.UpdateProfileUseCase
import app.license.ServiceCategory
import registry.ServiceLicense
import app.license.ServiceStatus
import app.license.SubServiceData
import app.result.Outcome
import retrofit2.Retrofit
import routesdata.RoutePlanningRepositoryImpl
import routesdata.RoutesRepositoryImpl
import routesdomain.DeleteRouteUseCase
import routesdomain.GetRouteDetailUseCase
import routesdomain.GetRoutesUseCase
import routesdomain.ObserveRoutesUseCase
import routesdomain.PlanRouteUseCase
import routesdomain.RoutePlanningRepository
import routesdomain.RoutesRepository
import routesdomain.SaveRouteUseCase
import routesui.RoutesViewModel
import routing.RoutingClient
import screendefinitions.ScreenDefinitions
import sdk.SdkViewModelScope
import sdkui.SdkViewModel
import servicedefinitions.ServiceDefinitions
import servicescommon.servicesCommonModule
import servicesdata.ServicesRepositoryImpl
import teldatro.ServiceDetailViewModel
import servicesdetail.ServicePlansViewModel
import servicesdomain.ActivateServiceUseCase
import servicesdomain.DeactivateServiceUseCase
import servicesdomain.GetServiceAvailabilityUseCase
import servicesdomain.GetServiceCategoriesUseCase
import servicesdomain.GetServiceDetailUseCase
import servicesdomain.GetServiceHistoryUseCase
import servicesdomain.GetServiceOffersUseCase
import servicesdomain.GetServicePlansUseCase
import servicesdomain.GetServiceStatusUseCase
import servicesdomain.GetServiceTermsUseCase
import servicesdomain.GetServicesUseCase
import servicesdomain.ObserveServicesUseCase
import servicesdomain.RefreshServicesUseCase
import servicesdomain.ServicesRepository
import servicesnavigation.ServicesNavigator
import servicesorder.ServiceOrderViewModel
import servicesui.ServicesViewModel
import shared.ClearableRepository
import shared.RefreshableRepository
import shopdata.ShopCache
import shopdata.ShopRepositoryImpl
import shopdomain.GetShopSubscriptionDetailUseCase
import shopdomain.GetShopSubscriptionsUseCase
import shopdomain.PurchaseSubscriptionUseCase
import shopdomain.RefreshShopSubscriptionsUseCase
import shopdomain.ShopRepository
import shopui.ShopDetailViewModel
import shopui.ShopViewModel
import storedefinitions.StoreDefinitions
import tripsdata.TripsRemoteDataSource
import tripsdata.TripsRepositoryImpl
import tripsdomain.DeleteTripUseCase
import tripsdomain.ExportTripsUseCase
import tripsdomain.GetTripDetailUseCase
import tripsdomain.GetTripsUseCase
import tripsdomain.ObserveTripsUseCase
import tripsdomain.RefreshTripsUseCase
import tripsdomain.TripsRepository
import tripsui.TripDetailViewModel
import tripsui.TripsViewModel
import usecasedefinitions.UseCaseDefinitions
import viewmodeldefinitions.ViewModelDefinitions
import warninglights.WarningLightCategory
import warninglights.WarningLightGroup
import warninglights.WarningLightsReport

import java.net.URL
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import org.koin.core.definition.Definition
import app.di14.EventData
import app.di18.DefinitionFactory2

/**
 * Shared function object; [kind] selects which body runs (Koin module setup,
 * DTO mapping or navigation callbacks).
 */
class KoinModuleLambda(
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Marking popUpTo inclusive also removes the target destination itself from the back stack.
     */
    private fun setPopUpToInclusive(args: Any?) {
        (args as PopUpToBuilder).inclusive = true
    }

    private fun navigateToViewPlans(args: Any?) {
        (args as NavController).navigate("/view_plans")
    }

    private fun navigateToOverview(args: Any?) {
        val navController = args as NavController
        // The overview navigation passes a NavigationActions built on the same controller, so its
        // options apply to this call.
        navController.navigate("/overview", NavigationActions(navController, 5))
    }

    /**
     * Runs inside the SDK scope so the new view model is built with that scope as receiver.
     */
    private fun createSdkViewModel(args: Any?): Any = (args as SdkViewModelScope).run { SdkViewModel() }

    /**
     * These ignore bodies only assert the argument type; a wrong type throws, otherwise nothing
     * happens and Unit is returned.
     */
    private fun ignoreOutcome(args: Any?) {
        args as Outcome
    }

    private fun mapOrderedVehicle(args: Any?) = (args as OrderedVehicleDto).toOrderedVehicle()

    private fun ignoreUiEvent(args: Any?) {
        args as UiEvent
    }

    private fun ignoreText(args: Any?) {
        args as String
    }

    private fun ignoreCallbackResult(args: Any?) {
        args as CallbackResult
    }

    private fun defineRoutesModule(args: Any?) {
        with(args as Module) {
            factory<RoutesViewModel>(definition = FeatureDefinitions(2, 22) as Definition<RoutesViewModel>)
            factory<GetRoutesUseCase>(definition = FeatureDefinitions(2, 14) as Definition<GetRoutesUseCase>)
            factory<SaveRouteUseCase>(definition = FeatureDefinitions(2, 15) as Definition<SaveRouteUseCase>)
            factory<DeleteRouteUseCase>(definition = FeatureDefinitions(2, 16) as Definition<DeleteRouteUseCase>)
            factory<GetRouteDetailUseCase>(definition = FeatureDefinitions(2, 17) as Definition<GetRouteDetailUseCase>)
            factory<ObserveRoutesUseCase>(definition = FeatureDefinitions(2, 18) as Definition<ObserveRoutesUseCase>)
            factory<PlanRouteUseCase>(definition = FeatureDefinitions(2, 19) as Definition<PlanRouteUseCase>)
            single<RoutingClient>(definition = ApiDefinitions(22) as Definition<RoutingClient>)
            single<RoutesRepositoryImpl>(definition = FeatureDefinitions(2, 20) as Definition<RoutesRepositoryImpl>) bind RoutesRepository::class
            single<RoutePlanningRepositoryImpl>(definition = FeatureDefinitions(2, 21) as Definition<RoutePlanningRepositoryImpl>) bind
                RoutePlanningRepository::class
        }
    }

    private fun defineFavouritesModule(args: Any?) {
        with(args as Module) {
            factory<GetFavouritesUseCase>(definition = FeatureDefinitions(2, 23) as Definition<GetFavouritesUseCase>)
            single<FavouritesRepositoryImpl>(definition = FeatureDefinitions(2, 25) as Definition<FavouritesRepositoryImpl>) bind
                FavouritesRepository::class
            factory<FavouritesViewModel>(definition = FeatureDefinitions(2, 24) as Definition<FavouritesViewModel>)
        }
    }

    private fun defineConsentsModule(args: Any?) {
        with(args as Module) {
            factory<ConsentControllerApi>(definition = ApiDefinitions(23) as Definition<ConsentControllerApi>)
            factory<ConsentsViewModel>(definition = ApiDefinitions(24) as Definition<ConsentsViewModel>)
            factory<GetConsentsUseCase>(definition = FeatureDefinitions(2, 26) as Definition<GetConsentsUseCase>)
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

            "PAY_PARKING" -> toPayParkingPlace(false)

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

            "PAY_PARKING_ZONE" -> toPayParkingPlace(true)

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
            single<ProfileCache>(definition = ApiDefinitions(26) as Definition<ProfileCache>)
            factory<GetProfileUseCase>(definition = FeatureDefinitions(2, 27) as Definition<GetProfileUseCase>)
            factory<ObserveProfileUseCase>(definition = FeatureDefinitions(2, 28) as Definition<ObserveProfileUseCase>)
            factory<RefreshProfileUseCase>(definition = FeatureDefinitions(2, 29) as Definition<RefreshProfileUseCase>)
            factory<UpdateProfileUseCase>(definition = UseCaseDefinitions(2, 0) as Definition<UpdateProfileUseCase>)
            factory<DeleteProfileUseCase>(definition = UseCaseDefinitions(2, 1) as Definition<DeleteProfileUseCase>)
            factory<GetProfilePictureUseCase>(definition = UseCaseDefinitions(2, 2) as Definition<GetProfilePictureUseCase>)
            factory<UpdateProfilePictureUseCase>(definition = UseCaseDefinitions(2, 3) as Definition<UpdateProfilePictureUseCase>)
            factory<ClearProfileUseCase>(definition = ApiDefinitions(27) as Definition<ClearProfileUseCase>)
            // ProfileCache is declared a second time at 482; with Koin the later definition for
            // the same type replaces the earlier one in this module.
            single<ProfileRepository>(definition = ApiDefinitions(28) as Definition<ProfileRepository>) binds arrayOf(ClearableRepository::class)
            single<ProfileCache>(definition = ApiDefinitions(29) as Definition<ProfileCache>)
        }
    }

    /**
     * Unknown category strings map to InfotainmentApps and unknown status strings to Defect, so
     * new backend values never throw here.
     */
    private fun mapShopSubscriptions(args: Any?): List<ServiceLicense> = (args as ShopSubscriptionsDto).run {
        subscriptions.map {
            ServiceLicense(
                name = it.name,
                description = it.description,
                imageUrl = it.imageLink?.let { link -> URL(link) },
                category = when (it.category) {
                    "MOD" -> ServiceCategory.SkodaConnectServices
                    "FOD" -> ServiceCategory.FunctionsOnDemand
                    else -> ServiceCategory.InfotainmentApps
                },
                status = when (it.status) {
                    "NOT_LICENSED" -> ServiceStatus.NotLicensed
                    "EXPIRED" -> ServiceStatus.Expired
                    "PENDING" -> ServiceStatus.Pending
                    "PROLONGABLE" -> ServiceStatus.Prolongable
                    "LICENSED" -> ServiceStatus.Licensed
                    else -> ServiceStatus.Defect
                },
                expirationDate = it.expiredAt?.toLocalDate(),
                includedServices = it.includedServices.map { subService ->
                    SubServiceData(
                        name = subService.name,
                        description = subService.description,
                    )
                },
                tryForFreePeriod = it.tryForFreePeriod,
                salesNumber = it.salesNumber,
            )
        }
    }

    private fun defineInboxModule(args: Any?) {
        with(args as Module) {
            factory<InboxViewModel>(definition = DefinitionFactory2(2, 4) as Definition<InboxViewModel>)
            factory<GetMessagesUseCase>(definition = UseCaseDefinitions(2, 4) as Definition<GetMessagesUseCase>)
            factory<ObserveMessagesUseCase>(definition = UseCaseDefinitions(2, 5) as Definition<ObserveMessagesUseCase>)
            factory<MarkMessageReadUseCase>(definition = UseCaseDefinitions(2, 6) as Definition<MarkMessageReadUseCase>)
            factory<DeleteMessageUseCase>(definition = UseCaseDefinitions(2, 7) as Definition<DeleteMessageUseCase>)
            factory<RefreshMessagesUseCase>(definition = UseCaseDefinitions(2, 8) as Definition<RefreshMessagesUseCase>)
            factory<GetUnreadCountUseCase>(definition = UseCaseDefinitions(2, 9) as Definition<GetUnreadCountUseCase>)
        }
    }

    private fun defineServicesModule(args: Any?) {
        with(args as Module) {
            factory<ServicesViewModel>(definition = ViewModelDefinitions(22) as Definition<ServicesViewModel>)
            factory<ServicesNavigator>(definition = ServiceDefinitions(2, 5) as Definition<ServicesNavigator>)
            factory<GetServicesUseCase>(definition = UseCaseDefinitions(2, 20) as Definition<GetServicesUseCase>)
            factory<ObserveServicesUseCase>(definition = UseCaseDefinitions(2, 25) as Definition<ObserveServicesUseCase>)
            factory<RefreshServicesUseCase>(definition = UseCaseDefinitions(2, 26) as Definition<RefreshServicesUseCase>)
            factory<GetServiceDetailUseCase>(definition = UseCaseDefinitions(2, 27) as Definition<GetServiceDetailUseCase>)
            factory<ActivateServiceUseCase>(definition = UseCaseDefinitions(2, 28) as Definition<ActivateServiceUseCase>)
            factory<DeactivateServiceUseCase>(definition = UseCaseDefinitions(2, 29) as Definition<DeactivateServiceUseCase>)
            factory<GetServicePlansUseCase>(definition = ServiceDefinitions(2, 0) as Definition<GetServicePlansUseCase>)
            factory<GetServiceStatusUseCase>(definition = ServiceDefinitions(2, 1) as Definition<GetServiceStatusUseCase>)
            factory<GetServiceHistoryUseCase>(definition = ServiceDefinitions(2, 2) as Definition<GetServiceHistoryUseCase>)
            single<ServicesRepositoryImpl>(definition = ServiceDefinitions(2, 3) as Definition<ServicesRepositoryImpl>) bind ServicesRepository::class
            factory<ServiceDetailViewModel>(definition = EventData(2, 3) as Definition<ServiceDetailViewModel>)
            factory<ServicePlansViewModel>(definition = ServiceDefinitions(2, 7) as Definition<ServicePlansViewModel>)
            factory<GetServiceCategoriesUseCase>(definition = UseCaseDefinitions(2, 10) as Definition<GetServiceCategoriesUseCase>)
            factory<GetServiceTermsUseCase>(definition = UseCaseDefinitions(2, 11) as Definition<GetServiceTermsUseCase>)
            // The common services module is pulled in here so its definitions load whenever this
            // module does.
            includes(servicesCommonModule)
            factory<ServiceOrderViewModel>(definition = ViewModelDefinitions(23) as Definition<ServiceOrderViewModel>)
            factory<GetServiceOffersUseCase>(definition = UseCaseDefinitions(2, 12) as Definition<GetServiceOffersUseCase>)
            factory<GetServiceAvailabilityUseCase>(definition = UseCaseDefinitions(2, 13) as Definition<GetServiceAvailabilityUseCase>)
            factory<GetOrderUseCase>(definition = UseCaseDefinitions(2, 14) as Definition<GetOrderUseCase>)
            // GetServiceAvailabilityUseCase is also declared at 551; the later declaration is the
            // one Koin keeps.
            factory<GetServiceAvailabilityUseCase>(definition = UseCaseDefinitions(2, 15) as Definition<GetServiceAvailabilityUseCase>)
            factory<CreateOrderUseCase>(definition = UseCaseDefinitions(2, 16) as Definition<CreateOrderUseCase>)
            factory<CancelOrderUseCase>(definition = UseCaseDefinitions(2, 17) as Definition<CancelOrderUseCase>)
            factory<GetOrderStatusUseCase>(definition = UseCaseDefinitions(2, 18) as Definition<GetOrderStatusUseCase>)
            factory<GetOrderHistoryUseCase>(definition = UseCaseDefinitions(2, 19) as Definition<GetOrderHistoryUseCase>)
            factory<GetPaymentMethodsUseCase>(definition = UseCaseDefinitions(2, 21) as Definition<GetPaymentMethodsUseCase>)
            factory<UpdateOrderUseCase>(definition = UseCaseDefinitions(2, 22) as Definition<UpdateOrderUseCase>)
            factory<ConfirmOrderUseCase>(definition = UseCaseDefinitions(2, 23) as Definition<ConfirmOrderUseCase>)
            factory<ObserveOrdersUseCase>(definition = UseCaseDefinitions(2, 24) as Definition<ObserveOrdersUseCase>)
            single<OrdersRepositoryImpl>(definition = ServiceDefinitions(2, 4) as Definition<OrdersRepositoryImpl>) bind OrdersRepository::class
            single<OrdersCache>(definition = StoreDefinitions(1) as Definition<OrdersCache>)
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
            single<MqttClientHolder>(definition = StoreDefinitions(2) as Definition<MqttClientHolder>)
            factory<ConnectMqttUseCase>(definition = ServiceDefinitions(2, 8) as Definition<ConnectMqttUseCase>)
            factory<DisconnectMqttUseCase>(definition = ServiceDefinitions(2, 9) as Definition<DisconnectMqttUseCase>)
            factory<SubscribeTopicUseCase>(definition = ServiceDefinitions(2, 10) as Definition<SubscribeTopicUseCase>)
            factory<UnsubscribeTopicUseCase>(definition = ServiceDefinitions(2, 11) as Definition<UnsubscribeTopicUseCase>)
            factory<ObserveMqttMessagesUseCase>(definition = ServiceDefinitions(2, 12) as Definition<ObserveMqttMessagesUseCase>)
            single<JniMqttConfigurationResource>(definition = ServiceDefinitions(2, 13) as Definition<JniMqttConfigurationResource>) bind
                MqttConfigurationResource::class
        }
    }

    private fun defineShopModule(args: Any?) {
        with(args as Module) {
            factory<ShopViewModel>(definition = ScreenDefinitions(2, 1) as Definition<ShopViewModel>)
            factory<ShopDetailViewModel>(definition = ScreenDefinitions(2, 2) as Definition<ShopDetailViewModel>)
            factory<GetShopSubscriptionsUseCase>(definition = ServiceDefinitions(2, 26) as Definition<GetShopSubscriptionsUseCase>)
            factory<RefreshShopSubscriptionsUseCase>(definition = ServiceDefinitions(2, 27) as Definition<RefreshShopSubscriptionsUseCase>)
            factory<GetShopSubscriptionDetailUseCase>(definition = ServiceDefinitions(2, 28) as Definition<GetShopSubscriptionDetailUseCase>)
            factory<PurchaseSubscriptionUseCase>(definition = ServiceDefinitions(2, 29) as Definition<PurchaseSubscriptionUseCase>)
            // One singleton instance serves both the ClearableRepository and ShopRepository
            // lookups, so clearing through the shared interface affects the shop repository
            // directly.
            single<ShopRepositoryImpl>(definition = ScreenDefinitions(2, 0) as Definition<ShopRepositoryImpl>) binds
                arrayOf(ClearableRepository::class, ShopRepository::class)
            single<ShopCache>(definition = StoreDefinitions(6) as Definition<ShopCache>)
        }
    }

    /**
     * Clears the selected and expanded flags on the promoted contract and on every contract; a
     * null promoted contract stays null and all other state is copied unchanged.
     */
    private fun collapseLanveZoContracts(args: Any?): LanveZoOverviewUiState =
        (args as LanveZoOverviewUiState).let { currentState ->
            val promotedContract = currentState.promotedContract?.copy(isSelected = false, isExpanded = false)
            val updatedContracts = currentState.contracts.map { contract ->
                contract.copy(
                    isSelected = false,
                    isExpanded = false,
                )
            }
            currentState.copy(
                promotedContract = promotedContract,
                contracts = updatedContracts,
            )
        }

    /**
     * Both transitions fade for 300 ms, so enter and exit stay
     * symmetric.
     */
    private fun enterTransition(args: Any?) = (args as AnimatedContentTransitionScope<*>).run {
        fadeIn(tween(300))
    }

    private fun exitTransition(args: Any?) = (args as AnimatedContentTransitionScope<*>).run {
        fadeOut(tween(300))
    }

    private fun addDestinations(args: Any?) {
        addFeatureDestinations(args as NavGraphBuilder)
    }

    private fun applySemantics(args: Any?) {
        h1.u_2.a(args as SemanticsPropertyReceiver)
    }

    private fun defineTripsModule(args: Any?) {
        with(args as Module) {
            factory<TripsViewModel>(definition = ScreenDefinitions(2, 10) as Definition<TripsViewModel>)
            factory<TripDetailViewModel>(definition = ScreenDefinitions(2, 11) as Definition<TripDetailViewModel>)
            factory<GetTripsUseCase>(definition = ScreenDefinitions(2, 3) as Definition<GetTripsUseCase>)
            factory<GetTripDetailUseCase>(definition = ScreenDefinitions(2, 4) as Definition<GetTripDetailUseCase>)
            factory<DeleteTripUseCase>(definition = ScreenDefinitions(2, 5) as Definition<DeleteTripUseCase>)
            factory<RefreshTripsUseCase>(definition = ScreenDefinitions(2, 6) as Definition<RefreshTripsUseCase>)
            factory<ObserveTripsUseCase>(definition = ScreenDefinitions(2, 7) as Definition<ObserveTripsUseCase>)
            factory<ExportTripsUseCase>(definition = ScreenDefinitions(2, 8) as Definition<ExportTripsUseCase>)
            factory<TripsRemoteDataSource>(definition = StoreDefinitions(7) as Definition<TripsRemoteDataSource>)
            // The same trips repository instance is resolved for refresh, clear and trips lookups.
            single<TripsRepositoryImpl>(definition = ScreenDefinitions(2, 9) as Definition<TripsRepositoryImpl>) binds
                arrayOf(RefreshableRepository::class, ClearableRepository::class, TripsRepository::class)
        }
    }

    /**
     * Dispatch on kind; each kind casts p1 to the one type its body expects, so passing another
     * type throws ClassCastException. Any kind outside 0 to 28 falls to the CallbackResult cast,
     * so a new kind must get its own branch or it will fail that cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> setPopUpToInclusive(p1)
        1 -> navigateToViewPlans(p1)
        2 -> navigateToOverview(p1)
        3 -> createSdkViewModel(p1)
        4 -> ignoreOutcome(p1)
        5 -> mapOrderedVehicle(p1)
        6 -> ignoreUiEvent(p1)
        7 -> ignoreUiEvent(p1)
        8 -> ignoreText(p1)
        9 -> ignoreText(p1)
        10 -> ignoreText(p1)
        11 -> ignoreText(p1)
        12 -> defineRoutesModule(p1)
        13 -> defineFavouritesModule(p1)
        14 -> defineConsentsModule(p1)
        15 -> mapPlaceDetail(p1)
        16 -> defineProfileModule(p1)
        17 -> mapShopSubscriptions(p1)
        18 -> defineInboxModule(p1)
        19 -> defineServicesModule(p1)
        20 -> mapWarningLightsReport(p1)
        21 -> defineAsyncMessagesModule(p1)
        22 -> defineShopModule(p1)
        23 -> collapseLanveZoContracts(p1)
        24 -> enterTransition(p1)
        25 -> exitTransition(p1)
        26 -> addDestinations(p1)
        27 -> applySemantics(p1)
        28 -> defineTripsModule(p1)
        else -> ignoreCallbackResult(p1)
    }
}
