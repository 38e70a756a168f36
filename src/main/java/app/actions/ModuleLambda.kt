/*
 * Implements one function object whose integer kind selects one of many separate behaviours inside
 * a single invoke. These behaviours are: registering Koin factory definitions into a Module,
 * mapping backend DTOs to app models, reading a name or URL off a value, and configuring
 * navigation options. Every branch first casts its untyped argument to the type it expects, so
 * passing a value of the wrong type for a kind throws before any work is done. Registration
 * branches mutate the given Module and return Unit, while mapping branches return the model they
 * build. Kind 16 creates a second instance with kind 17 and passes it to popUpTo as its builder
 * block, so those two kinds work as a pair.
 */
package app.actions


import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.background.ComparatorByKind
import app.booking.model.ServiceAddress
import app.booking.model.ServiceLocation
import app.booking.model.ServiceOpeningHours
import app.booking.model.ServiceOpeningTimeRange
import app.booking2.*
import app.booking2.ServiceBookingViewModel as BookingFormViewModel
import app.backup.BackupViewModel2 as BackupDetailViewModel
import app.booking.BookServiceRequest as ServiceBookingViewModel
import app.booking.SearchServiceRequest as GetServicePartnerUseCase
import app.booking.ServiceDashboardNavigation as SearchServicePartnersUseCase
import app.booking.SearchServiceNavigation as SetServicePartnerUseCase
import app.booking.BookServiceNavigation as RemoveServicePartnerUseCase
import app.booking.MapRouteDetailAction as CancelServiceBookingUseCase
import app.booking.BookingFlowFactory as GetServiceBookingUseCase
import app.booking.BookingRequestAction as ObserveServiceBookingsUseCase
import app.booking.BookingLookup as GetServiceIntervalUseCase
import app.booking.RegionResources as GetMileageUseCase
import app.booking.MileageLookup as GetPreferredContactUseCase
import app.booking.CountryMatchCheck as SavePreferredContactUseCase
import app.booking.SessionCloser as GetBookingDraftUseCase
import app.booking.ServiceBookingFlow as SaveBookingDraftUseCase
import app.booking.ServiceStateProvider as ClearBookingDraftUseCase
import app.booking.VehicleTypeProvider as GetServiceHistoryUseCase
import app.booking.PendingFlagClearer as GetWarrantyUseCase
import app.booking.ServiceDueCheck as GetServiceAlertsUseCase
import app.booking.ServiceDialogShownAction as SendServiceRequestUseCase
import app.booking.BookingHistoryFetcher as GetDealerUseCase
import app.booking.ServiceDetailLoadAction as GetDealerOpeningHoursUseCase
import app.booking.BookingHistoryProvider as ObserveServicePartnerUseCase
import app.booking.ServiceBookingDetailAction as RefreshServicePartnerUseCase
import app.booking.MapSearchDetailAction as ValidateBookingUseCase
import app.booking.BookingDetailProvider as GetBookingSummaryUseCase
import app.booking.BookingStateMapper as GetServiceCapabilitiesUseCase
import project.model.License
import app.di3.DefinitionFactory
import app.di4.DefinitionFactory as ModuleDefinition
import app.booking.SuccessBookingNavigation as GetServiceSlotsUseCase
import app.booking.ServiceDetailSelectAction as GetServiceTypesUseCase
import app.booking.ClearSessionAction as CreateServiceBookingUseCase
import app.booking.BookingHistoryNavigation as GetServiceBookingsUseCase
import app.booking2.ServiceListViewModel as ServicePartnerViewModel
import app.booking2.BookingViewModel2 as BookingDetailViewModel
import app.booking2.BookingSummaryViewModel as ServiceSlotsViewModel
import app.booking2.ServiceBookingViewModel2 as BookingHistoryViewModel
import app.booking2.VehicleDetailViewModel as BookingSummaryViewModel
import app.booking2.ServiceListLoadViewModel as ServiceOverviewViewModel
import app.ui.state.UiStateStore as ConsentStateStore
import app.ui.state.NavigationState as GetConsentsUseCase
import app.coroutine.ActivateVentilationAction as GetVehiclesUseCase
import app.coroutine.ResolveRepository as ObserveVehiclesUseCase
import app.coroutine.ClimateObserver as RefreshVehiclesUseCase
import app.coroutine.PlanLoader as GetSelectedVehicleUseCase
import app.coroutine.StatusProvider as ObserveSelectedVehicleUseCase
import app.coroutine.ClimateFlowProvider as SelectVehicleUseCase
import app.coroutine.PlanSelector as RemoveVehicleUseCase
import app.coroutine.StoreStateProvider as SortVehiclesUseCase
import app.vehicle.backup.DataValidityFlow as GetBackupUseCase
import app.vehicle.backup.ReadStateAction as ObserveBackupUseCase
import app.vehicle.backup.BackupDetailSelector as ValidateBackupNameUseCase
import app.vehicle.backup.CreateVehicleServicesBackupAction as GetBackupLimitUseCase
import app.vehicle.backup.VehicleServicesBackupDetailAction as IsBackupsEnabledUseCase
import app.vehicle.backup.SpecialCharacterCheck as GetApplicableBackupsUseCase
import app.vehicle.backup.AssignStateAction as ObserveApplyBackupStatusUseCase
import app.vehicle.backup.NotifyResultAction as ObserveCreateBackupStatusUseCase
import app.vehicle.backup.ReadDataFlagAction as ClearBackupsUseCase
import app.di4.ViewModelFactory as ViewModelDefinition
import app.fuel.MeldeNorAddress
import app.fuel.MeldeNorVehicle
import app.fuel.ParkingAccount
import app.fuel.ParkingSession
import app.fuel.PaymentCard
import app.flow.map.VentilationViewModel as GarageViewModel
import app.flow.map.ControlViewModel as VehicleSwitcherViewModel
import map.overlay.GeoLocation
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.parking.data.*
import app.servicedetail.ServiceDataSource as GetNearbyDealersUseCase
import app.servicedetail.SelectedCategoryProducer
import app.servicedetail.SlotRepository
import app.places2.ChargeMode
import app.places2.FavouritePlace
import app.places2.PlaceInfo
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.ui10.formatDateTime
import app.vehicle.backup2.AirConditioningBackup
import app.vehicle.backup2.AirConditioningTimersBackup
import app.vehicle.backup2.BackupType
import app.vehicle.backup2.ChargingBackup
import app.vehicle.backup2.SeatHeatingBackup
import app.vehicle.backup2.VehicleServicesBackup
import java.time.ZoneId
import vehicle.LicensePlate
import app.screens2.toTravelData
import app.screens2.toMapsTravelData
import app.ui9.toLatLng
import app.places2.Address
import consent.EprivacyConsent
import consent.LocationAccessConsent
import consent.MarketingConsent
import consent.TermsOfUse
import consent.ThirdPartyOffersConsent
import cz.prinenix.api.bff.v1.AirConditioningTargetTemperatureBackupDto
import cz.prinenix.api.bff.v1.FavouritePlacesDto
import cz.prinenix.api.bff.v1.ParkingAccountDto
import cz.prinenix.api.bff.v1.ParkingSessionDto
import cz.prinenix.api.bff.v1.PaymentPrescriptionDto
import cz.prinenix.api.bff.v1.VehicleServicesBackupsDto
import cz.prinenix.api.bff_consents.v2.LinkConsentDto
import cz.prinenix.api.bff_consents.v2.LocationAccessConsentDto
import cz.prinenix.api.bff_consents.v2.MarketingConsentDto
import cz.prinenix.api.bff_consents.v2.TermsOfUseConsentDto
import cz.prinenix.api.bff_consents.v2.ThirdPartyOffersConsentDto
import cz.prinenix.api.bff_dealers.v2.DealerDto
import cz.prinenix.api.bff_maps.v3.ChargingStationsRecommendationsResponseDto
import cz.prinenix.api.bff_maps.v3.PlaceDetailDto
import dealer.Dealer
import money.Money
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.util.stream.Stream
import app.servicedetail.PendingRequestProducer
import teldatro.ServiceDetailViewModel as ServiceDetailStore

/**
 * Shared function object whose behaviour is selected by [kind]: module definitions,
 * DTO mappings and navigation option builders.
 */
class ModuleLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * Used by kind 18. It adds ten factories to the given Module: eight from ModuleDefinition(2,
     * n) with n from 12 to 18 and 20, and two from ViewModelDefinition(1) and (2). A factory
     * builds a new instance every time its type is resolved, so none of these objects is shared
     * between callers.
     */
    private fun registerGarageModule(p: Any?): Any? {
        // The cast throws when the argument is not a Koin Module, so a wrong kind fails here
        // before any definition is added.
        val module = p as Module
        // Only the function shape is checked by these Definition casts; the result type is erased.
        // A definition that builds a different type than the one named on its line therefore fails
        // only later, when the resolved object is used as that type.
        module.factory(definition = ModuleDefinition(2, 12) as Definition<GetVehiclesUseCase>)
        module.factory(definition = ViewModelDefinition(1) as Definition<GarageViewModel>)
        module.factory(definition = ViewModelDefinition(2) as Definition<VehicleSwitcherViewModel>)
        module.factory(definition = ModuleDefinition(2, 13) as Definition<ObserveVehiclesUseCase>)
        module.factory(definition = ModuleDefinition(2, 14) as Definition<RefreshVehiclesUseCase>)
        module.factory(definition = ModuleDefinition(2, 15) as Definition<GetSelectedVehicleUseCase>)
        module.factory(definition = ModuleDefinition(2, 16) as Definition<ObserveSelectedVehicleUseCase>)
        module.factory(definition = ModuleDefinition(2, 17) as Definition<SelectVehicleUseCase>)
        module.factory(definition = ModuleDefinition(2, 18) as Definition<RemoveVehicleUseCase>)
        module.factory(definition = ModuleDefinition(2, 20) as Definition<SortVehiclesUseCase>)
        return Unit
    }

    /**
     * Used by kind 19. It maps a DealerDto to a Dealer, copying id and name and wrapping location
     * and address. Phone, url and email come from the optional contact block, and each is null
     * when contact is null.
     */
    private fun toDealer(p: Any?): Any? {
        val dto = p as DealerDto
        val id = dto.id
        val name = dto.name
        val location = ServiceLocation(dto.location.latitude, dto.location.longitude)
        val phone = dto.contact?.phone
        val url = dto.contact?.url
        val email = dto.contact?.email
        val address = ServiceAddress(dto.address.street, dto.address.city, dto.address.zipCode)
        // A null openingHours list becomes an empty list. periodStart and periodEnd go through
        // DayOfWeek.valueOf, which throws IllegalArgumentException unless the text is an exact
        // enum name such as MONDAY. LocalTime.parse rejects text like 9:00 instead of 09:00.
        // Either failure aborts the whole dealer mapping, not just one entry.
        val openingHours = dto.openingHours?.map { hours ->
            ServiceOpeningHours(
                DayOfWeek.valueOf(hours.periodStart),
                DayOfWeek.valueOf(hours.periodEnd),
                hours.openingTimes.map { time ->
                    // Opening times are interpreted in the device's current UTC offset
                    val offset = OffsetDateTime.now().offset
                    // Example: from 08:00 and to 17:30, read while the device is at +02:00, give
                    // the range 08:00+02:00 to 17:30+02:00. The same data read after a
                    // daylight-saving change carries the new offset instead.
                    ServiceOpeningTimeRange(
                        OffsetTime.of(LocalTime.parse(time.from), offset),
                        OffsetTime.of(LocalTime.parse(time.to), offset)
                    )
                }
            )
        } ?: emptyList()
        // The constructor takes address before phone, url and email, so the argument order differs
        // from the order the values are read above.
        return Dealer(id, name, location, address, phone, url, email, openingHours)
    }

    /**
     * Used by kind 26. It adds ten factories: one view model from ViewModelDefinition(3) and nine
     * use cases from ModuleDefinition(2, 21) through (2, 29), each used once.
     */
    private fun registerBackupsModule(p: Any?): Any? {
        val module = p as Module
        module.factory(definition = ViewModelDefinition(3) as Definition<BackupDetailViewModel>)
        module.factory(definition = ModuleDefinition(2, 21) as Definition<GetBackupUseCase>)
        module.factory(definition = ModuleDefinition(2, 22) as Definition<ObserveBackupUseCase>)
        module.factory(definition = ModuleDefinition(2, 23) as Definition<ValidateBackupNameUseCase>)
        module.factory(definition = ModuleDefinition(2, 24) as Definition<GetBackupLimitUseCase>)
        module.factory(definition = ModuleDefinition(2, 25) as Definition<IsBackupsEnabledUseCase>)
        module.factory(definition = ModuleDefinition(2, 26) as Definition<GetApplicableBackupsUseCase>)
        module.factory(definition = ModuleDefinition(2, 27) as Definition<ObserveApplyBackupStatusUseCase>)
        module.factory(definition = ModuleDefinition(2, 28) as Definition<ObserveCreateBackupStatusUseCase>)
        module.factory(definition = ModuleDefinition(2, 29) as Definition<ClearBackupsUseCase>)
        return Unit
    }

    private fun registerMapsModule(p: Any?): Any? {
        val module = p as Module
        return Unit
    }

    private fun registerParkingModule(p: Any?): Any? {
        val module = p as Module
        return Unit
    }

    /**
     * The value of the when expression is the result of invoke. Kinds 4 and 5 have no branch of
     * their own and fall into the else branch, which still requires a Module argument.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        // Kinds 0 and 2 return Unit after checking that the argument is a String. A null argument
        // is rejected too, because String is not a nullable type.
        0 -> {
            p as String
            Unit
        }

        // Kinds 1 and 3 accept only null, since Void has no instances to pass; any non-null
        // argument fails the cast.
        1 -> {
            p as Void?
            Unit
        }

        2 -> {
            p as String
            Unit
        }

        3 -> {
            p as Void?
            Unit
        }

        // Returns the enum constant's name, for example MONDAY for DayOfWeek.MONDAY, not a
        // localized display name.
        6 -> {
            (p as DayOfWeek).name
        }

        7 -> {
            // Registers service booking use cases and view models, all as factories.
            val module = p as Module
            // Each line pairs one requested type with one numbered definition, and the casts do
            // not check the built type, so the number and the type on a line must be changed
            // together. In this branch DefinitionFactory uses every index from 3 to 29 exactly
            // once, and ModuleDefinition uses every index from 0 to 9 exactly once.
            module.factory(definition = DefinitionFactory(2, 13) as Definition<ServiceBookingViewModel>)
            module.factory(definition = DefinitionFactory(2, 24) as Definition<GetServicePartnerUseCase>)
            module.factory(definition = DefinitionFactory(2, 27) as Definition<SearchServicePartnersUseCase>)
            module.factory(definition = DefinitionFactory(2, 28) as Definition<SetServicePartnerUseCase>)
            module.factory(definition = DefinitionFactory(2, 29) as Definition<RemoveServicePartnerUseCase>)
            // These ModuleDefinition indices 0 to 9 are not reused by the garage, backups and
            // consent registrations, which take indices from 10 upward.
            module.factory(definition = ModuleDefinition(2, 0) as Definition<GetServiceSlotsUseCase>)
            module.factory(definition = ModuleDefinition(2, 1) as Definition<GetServiceTypesUseCase>)
            module.factory(definition = ModuleDefinition(2, 2) as Definition<CreateServiceBookingUseCase>)
            module.factory(definition = ModuleDefinition(2, 3) as Definition<GetServiceBookingsUseCase>)
            module.factory(definition = DefinitionFactory(2, 3) as Definition<CancelServiceBookingUseCase>)
            module.factory(definition = DefinitionFactory(2, 4) as Definition<GetServiceBookingUseCase>)
            module.factory(definition = DefinitionFactory(2, 5) as Definition<ObserveServiceBookingsUseCase>)
            module.factory(definition = DefinitionFactory(2, 6) as Definition<GetServiceIntervalUseCase>)
            module.factory(definition = DefinitionFactory(2, 7) as Definition<GetMileageUseCase>)
            module.factory(definition = DefinitionFactory(2, 8) as Definition<GetPreferredContactUseCase>)
            module.factory(definition = DefinitionFactory(2, 9) as Definition<SavePreferredContactUseCase>)
            module.factory(definition = DefinitionFactory(2, 10) as Definition<GetBookingDraftUseCase>)
            module.factory(definition = DefinitionFactory(2, 11) as Definition<SaveBookingDraftUseCase>)
            module.factory(definition = DefinitionFactory(2, 12) as Definition<ClearBookingDraftUseCase>)
            module.factory(definition = DefinitionFactory(2, 14) as Definition<GetServiceHistoryUseCase>)
            module.factory(definition = DefinitionFactory(2, 15) as Definition<GetWarrantyUseCase>)
            module.factory(definition = DefinitionFactory(2, 16) as Definition<GetServiceAlertsUseCase>)
            module.factory(definition = DefinitionFactory(2, 17) as Definition<SendServiceRequestUseCase>)
            module.factory(definition = DefinitionFactory(2, 18) as Definition<GetDealerUseCase>)
            module.factory(definition = DefinitionFactory(2, 19) as Definition<GetDealerOpeningHoursUseCase>)
            module.factory(definition = DefinitionFactory(2, 20) as Definition<GetNearbyDealersUseCase>)
            module.factory(definition = DefinitionFactory(2, 21) as Definition<ObserveServicePartnerUseCase>)
            module.factory(definition = DefinitionFactory(2, 22) as Definition<RefreshServicePartnerUseCase>)
            module.factory(definition = DefinitionFactory(2, 23) as Definition<ValidateBookingUseCase>)
            module.factory(definition = DefinitionFactory(2, 25) as Definition<GetBookingSummaryUseCase>)
            module.factory(definition = DefinitionFactory(2, 26) as Definition<GetServiceCapabilitiesUseCase>)
            module.factory(definition = ModuleDefinition(2, 4) as Definition<ServicePartnerViewModel>)
            module.factory(definition = ModuleDefinition(2, 5) as Definition<BookingDetailViewModel>)
            // ViewModelDefinition(0) is the only use of index 0. Indices 1 and 2 are used by the
            // garage registration and index 3 by the backups registration.
            module.factory(definition = ViewModelDefinition(0) as Definition<BookingFormViewModel>)
            // The booking form's pending request, read from the service detail store it is kept in.
            module.factory<PendingRequestProducer> { PendingRequestProducer(get<ServiceDetailStore>()) }
            module.factory(definition = ModuleDefinition(2, 6) as Definition<ServiceSlotsViewModel>)
            module.factory(definition = ModuleDefinition(2, 7) as Definition<BookingHistoryViewModel>)
            module.factory(definition = ModuleDefinition(2, 8) as Definition<BookingSummaryViewModel>)
            module.factory(definition = ModuleDefinition(2, 9) as Definition<ServiceOverviewViewModel>)
            // The service-detail screen's view model (ServiceScreens takes it by koinViewModel), its dependencies by their types.
            module.factoryOf(::BookingViewModel)
            // Its chosen-partner id flow and its selection (whether to go back once a service is chosen).
            module.factoryOf(::SlotRepository)
            // factoryOf resolves every constructor parameter with get() each time it builds an
            // instance. The parameter types of these classes must therefore be registered in the
            // loaded modules, or resolution fails on first request.
            module.factoryOf(::SelectedCategoryProducer)
            // Returns Unit, because this branch only adds definitions to the passed Module.
            Unit
        }

        8 -> {
            val aliasedClass = p as VehicleServicesBackupsDto
            // Each backup set becomes one VehicleServicesBackup. Every entry in the set shares one
            // title: the vehicle name, a vertical bar, then the creation time formatted in the
            // device's default zone.
            aliasedClass.vehicleServicesBackups.map { dto ->
                val title = "${dto.vehicleName} | ${dto.createdAt.formatDateTime(ZoneId.systemDefault())}"
                // Within a set, each DTO entry yields exactly one model or throws, so entries keep
                // the input order and count; nothing is filtered at this level.
                VehicleServicesBackup(id = dto.id, name = dto.backupName, vehicleTitle = dto.vehicleName, timestamp = dto.createdAt, backups = dto.backups.map { backup ->
                    val type = backup.type
                    // An entry whose type text matches no BackupType.type throws
                    // IllegalStateException. That exception is not caught in this branch, so one
                    // unknown entry makes the whole response fail to map.
                    val backupType = BackupType.values().firstOrNull { it.type == type }
                        ?: throw IllegalStateException("Unknown BackupType: $type")
                    // The when has no else branch, so adding a BackupType constant stops this from
                    // compiling until a branch is written for it.
                    when (backupType) {
                        BackupType.Charging -> {
                            // All five charging fields are read through the nullable
                            // chargingBackup. A missing block yields a ChargingBackup with every
                            // field null rather than an error.
                            ChargingBackup(description = title, chargeLimit = backup.chargingBackup?.chargeLimit, immediateCharging = backup.chargingBackup?.immediateCharging, batteryCareMode = backup.chargingBackup?.batteryCareMode, cableLock = backup.chargingBackup?.cableLock, reducedCurrent = backup.chargingBackup?.reducedCurrent)
                        }

                        BackupType.Climate -> {
                            // The value read depends on unitInCar: CELSIUS reads celsius and
                            // FAHRENHEIT reads fahrenheit. Example: FAHRENHEIT with fahrenheit 72
                            // gives ClimateStatus(72.0, Fahrenheit). If the chosen field is null,
                            // the temperature is null even when the other unit has a value.
                            val targetTemperature = backup.airConditioningBackup?.targetTemperature?.let { targetTempDto ->
                                when (targetTempDto.unitInCar) {
                                    AirConditioningTargetTemperatureBackupDto.UnitInCar.CELSIUS -> targetTempDto.celsius
                                    AirConditioningTargetTemperatureBackupDto.UnitInCar.FAHRENHEIT -> targetTempDto.fahrenheit
                                }?.toDouble()?.let {
                                    ClimateStatus(it, unit = when (targetTempDto.unitInCar) {
                                        AirConditioningTargetTemperatureBackupDto.UnitInCar.CELSIUS -> TemperatureUnit.Celsius
                                        AirConditioningTargetTemperatureBackupDto.UnitInCar.FAHRENHEIT -> TemperatureUnit.Fahrenheit
                                    })
                                }
                            }
                            val airConditioningAtUnlock = backup.airConditioningBackup?.airConditioningAtUnlock
                            val windowHeatingEnabled = backup.airConditioningBackup?.windowHeatingEnabled
                            // Seat heating exists only when the DTO block exists. Inside it, each
                            // missing seat flag becomes false, so an empty block means all four
                            // seats are off.
                            val seatHeating = backup.airConditioningBackup?.seatHeatingBackup?.let { seatHeatingDto ->
                                SeatHeatingBackup(
                                    seatHeatingDto.frontLeft ?: false,
                                    seatHeatingDto.frontRight ?: false,
                                    seatHeatingDto.rearLeft ?: false,
                                    seatHeatingDto.rearRight ?: false
                                )
                            }
                            // A missing timers block gives a null timers backup, while a present
                            // block with no usable timers gives a backup with an empty list.
                            val airConditioningTimers = backup.airConditioningBackup?.airConditioningTimersBackup?.let { timersDto ->
                                AirConditioningTimersBackup(timersDto.timers.mapNotNull { timer ->
                                    // Timers that cannot be parsed are skipped
                                    runCatching {
                                        // Any exception from here up to the Timer2 construction
                                        // becomes null, and mapNotNull then drops only that timer.
                                        // Such an exception can come from an unknown type, time
                                        // text that cannot be parsed, or a bad day name.
                                        val id = timer.id
                                        val enabled = timer.enabled
                                        // LocalTime.parse expects ISO text such as 07:30 or
                                        // 07:30:00.
                                        val time = LocalTime.parse(timer.time)
                                        // Only the exact strings ONE_OFF and RECURRING are
                                        // accepted; any other value throws, and runCatching turns
                                        // that into a skipped timer.
                                        val repeatMode = when (timer.type) {
                                            "ONE_OFF" -> RepeatMode.Once
                                            "RECURRING" -> RepeatMode.Recurring
                                            else -> throw IllegalStateException("unknown type")
                                        }
                                        // Days merge the single oneOffDay with the recurringOn
                                        // list, ignoring a null oneOffDay, whatever the repeat
                                        // mode. Example: oneOffDay null and recurringOn [MONDAY,
                                        // FRIDAY, MONDAY] give {MONDAY, FRIDAY}, because the set
                                        // removes the repeat.
                                        val days = listOfNotNull(timer.oneOffDay, *(timer.recurringOn ?: emptyList()).toTypedArray())
                                            .map { DayOfWeek.valueOf(it) }
                                            .toSet()
                                        Timer2(id, enabled, time, repeatMode, days)
                                    }.getOrNull()
                                })
                            }
                            // When airConditioningBackup is missing, every field read from it is
                            // null, so a Climate entry without that block still maps.
                            AirConditioningBackup(description = title, targetTemperature = targetTemperature, airConditioningAtUnlock = airConditioningAtUnlock, windowHeatingEnabled = windowHeatingEnabled, seatHeatingBackup = seatHeating, airConditioningTimersBackup = airConditioningTimers)
                        }
                    }
                })
            }
        }

        9 -> {
            val aliasedClass = p as PlaceDetailDto
            // requireNotNull throws IllegalArgumentException when the address block or its
            // formattedAddress is null, so a place without an address fails instead of producing a
            // PlaceInfo. Travel data and the favourite id may be absent.
            PlaceInfo(id = aliasedClass.id, name = aliasedClass.name, address = requireNotNull(aliasedClass.address?.let { Address(it.street, it.houseNumber, it.zipCode, it.city, it.country) }), formattedAddress = requireNotNull(aliasedClass.address?.formattedAddress), location = aliasedClass.location.toLatLng(), travelData = aliasedClass.travelData?.toMapsTravelData(), favouritePlaceId = aliasedClass.favouritePlaceId)
        }

        10 -> {
            (p as FavouritePlacesDto).places.map {
                // Type strings map to ChargeMode by exact, case-sensitive match. Any other value,
                // such as lowercase home, falls back to ChargeMode.Location.
                val kind = when (it.type) {
                    "HOME" -> ChargeMode.Home
                    "PARKING" -> ChargeMode.Parking
                    "GAS_STATION" -> ChargeMode.GasStation
                    "RESTAURANT" -> ChargeMode.Restaurant
                    "WORK" -> ChargeMode.Work
                    "SERVICE" -> ChargeMode.Service
                    "CHARGING_STATION" -> ChargeMode.ChargingStation
                    "PAY_PARKING" -> ChargeMode.PayParking
                    "PAY_PARKING_ZONE" -> ChargeMode.PayParkingZone
                    "PAY_GAS_STATION" -> ChargeMode.PayGasStation
                    else -> ChargeMode.Location
                }
                val id = it.id
                // A missing placeId becomes an empty string rather than null.
                val placeId = it.placeDetail.placeId ?: ""
                // The !! throws NullPointerException when a favourite has no coordinates. This
                // aborts the whole list, not just that entry.
                val gpsCoordinates = it.placeDetail.gpsCoordinates!!
                FavouritePlace(id = id, type = kind, placeId = placeId, location = GeoLocation(latitude = gpsCoordinates.latitude, longitude = gpsCoordinates.longitude), name = it.placeDetail.name, address = it.placeDetail.formattedAddress, travelData = it.travelData?.toTravelData())
            }
        }

        // Returns the coordinates of the recommended search point as a LatLng. A response missing
        // placeToSearch or its coordinates throws IllegalStateException with this message.
        11 -> {
            (p as ChargingStationsRecommendationsResponseDto).placeToSearch?.coordinates?.toLatLng() ?: throw IllegalStateException("Error getting recommended location for charging stations")
        }

        12 -> {
            val aliasedClass = p as ParkingAccountDto
            val accountActivated = aliasedClass.status.accountActivated
            val email = aliasedClass.email
            // Missing first or last names become empty strings, while email and the activation
            // flag are passed through as received.
            val firstName = aliasedClass.firstName ?: ""
            val lastName = aliasedClass.lastName ?: ""
            // The DTO's postCode fills postalCode; the other address fields keep their names.
            val increment = MeldeNorAddress(city = aliasedClass.address.city, country = aliasedClass.address.country, houseNumber = aliasedClass.address.houseNumber, postalCode = aliasedClass.address.postCode, street = aliasedClass.address.street)
            // Vehicles keep the order of the DTO. Payment cards are re-ordered by
            // ComparatorByKind(3) after mapping, so their DTO order is not kept.
            ParkingAccount(activated = accountActivated, email = email, firstName = firstName, lastName = lastName, address = increment, vehicles = aliasedClass.vehicles.map {
                    val boolean = it.isDefault
                    val id = it.id
                    val licensePlate = it.licencePlate
                    MeldeNorVehicle(isDefault = boolean, id = id, licensePlate = licensePlate)
                }, paymentCards = aliasedClass.cards.map {
                        // Card id and last digits are converted with toString. Holder name, type
                        // and description default to empty strings when absent.
                        PaymentCard(default = it.isDefault, expiryMonth = it.expiryMonth, expiryYear = it.expiryYear, id = it.id.toString(), isExpired = it.isExpired, lastDigits = it.lastDigits.toString(), holderName = it.name ?: "", type = it.type ?: "", description = it.description ?: "")
                    }.sortedWith(ComparatorByKind(3)))
        }

        // Only the URL is taken from the payment prescription; the rest of the DTO is ignored.
        13 -> {
            (p as PaymentPrescriptionDto).url
        }

        14 -> {
            val aliasedClass = p as ParkingSessionDto
            // location is null when the DTO has no coordinates, and the licence plate is wrapped
            // only when present.
            ParkingSession(sessionId = aliasedClass.id, parkingPlaceId = aliasedClass.location.id, parkingPlaceName = aliasedClass.location.name, address = aliasedClass.location.address, location = aliasedClass.location.coordinates?.let {
                    GeoLocation(latitude = it.latitude, longitude = it.longitude)
                }, startTime = aliasedClass.startTime, stopTime = aliasedClass.stopTime, price = aliasedClass.priceAmount?.let {
                    // The amount goes through Float, is printed as text, then parsed as
                    // BigDecimal; for example 2.5 becomes 2.5 paired with the session's currency.
                    // A null amount gives a null price.
                    Money(it.toFloat().toString().toBigDecimal(), aliasedClass.priceCurrency)
                }, licensePlate = aliasedClass.licencePlate?.let { LicensePlate(it) })
        }

        15 -> {
            val module = p as Module
            // Used by kind 15. It adds two factories, from ModuleDefinition indices 10 and 11.
            module.factory(definition = ModuleDefinition(2, 10) as Definition<ConsentStateStore>)
            module.factory(definition = ModuleDefinition(2, 11) as Definition<GetConsentsUseCase>)
            Unit
        }

        // Pops the back stack up to the /overview route before navigating. ModuleLambda(17) sets
        // inclusive, so the /overview entry itself is removed as well.
        16 -> {
            (p as NavOptionsBuilder).popUpTo("/overview", ModuleLambda(17) as PopUpToBuilder.() -> Unit)
            Unit
        }

        // Sets only the inclusive flag; it runs as the receiver block that kind 16 passes to
        // popUpTo.
        17 -> {
            (p as PopUpToBuilder).inclusive = true
            Unit
        }

        18 -> {
            registerGarageModule(p)
        }

        19 -> {
            toDealer(p)
        }

        20 -> {
            (p as License).name
        }

        // Each consent branch copies fields one to one. TermsOfUse carries no consent flag, and
        // termsAndConditionsLink is renamed to termsAndConditionsUrl.
        21 -> {
            val aliasedClass = p as LinkConsentDto
            EprivacyConsent(isConsented = aliasedClass.consented, link = aliasedClass.link)
        }

        22 -> {
            val aliasedClass = p as LocationAccessConsentDto
            // LocationAccessConsent is the only consent that carries both a consent flag and the
            // two document links.
            LocationAccessConsent(isConsented = aliasedClass.consented, termsAndConditionsUrl = aliasedClass.termsAndConditionsLink, dataPrivacyLink = aliasedClass.dataPrivacyLink)
        }

        23 -> {
            val aliasedClass = p as MarketingConsentDto
            MarketingConsent(isConsented = aliasedClass.consented, title = aliasedClass.title, text = aliasedClass.text)
        }

        24 -> {
            val aliasedClass = p as TermsOfUseConsentDto
            TermsOfUse(termsAndConditionsUrl = aliasedClass.termsAndConditionsLink, dataPrivacyLink = aliasedClass.dataPrivacyLink)
        }

        25 -> {
            val aliasedClass = p as ThirdPartyOffersConsentDto
            ThirdPartyOffersConsent(isConsented = aliasedClass.consented, text = aliasedClass.text)
        }

        26 -> {
            registerBackupsModule(p)
        }

        27 -> {
            registerMapsModule(p)
        }

        28 -> {
            registerParkingModule(p)
        }

        else -> {
            // Any kind not listed above expects a Module and registers nothing into it.
            val module = p as Module
            Unit
        }
    }
}
