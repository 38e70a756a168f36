/*
 * Translates server transfer objects for a garage vehicle and its composite render into the app's
 * delivered-vehicle and render model types. The object holds no state, so its three functions need
 * no setup and can be called in any order. toVehicle first builds the capability and
 * capability-error lists, then assembles the DeliveredVehicle. It passes the state code to toState
 * and each composite render to the imported toRenderData extension, not to toCompositeRender.
 * Every string code matched by a when here is compared exactly and case-sensitively, and an
 * unmatched code becomes an Unknown value rather than an exception.
 */
package app.vehicle7

import app.capability.CapabilityError
import app.render.AnchorPoint
import app.render.Modifications
import app.render.Render
import app.render.Layer
import app.measure.Energy
import app.measure.Power
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.Capability
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.CapabilityErrorType
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.DeliveredVehicleSpecification
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.Engine
import app.vehicle.delivery.GearboxType
import app.vehicle.delivery.ServicePartner
import app.vehicle.delivery.VehicleDetail
import app.vehicle.delivery.VehicleState
import app.vehicle.delivery.Vin
import cz.prinenix.api.bff.v1.CompositeRenderDto
import cz.prinenix.api.bff.v1.RenderModificationsDto
import cz.prinenix.api.bff_garage.v2.VehicleDto
import garage.render.parseViewType
import garage.render.toRenderData

/**
 * Maps bff_garage v2 DTOs → delivered-vehicle model types.
 */
object DtoMapper {
    /**
     * Builds a Render from a composite render DTO. Layers are mapped one-for-one in list order,
     * copying url and order; nothing here sorts them by the order field, so list position and the
     * order value can disagree. A null modifications object gives null modifications. Each missing
     * inset becomes 0 px: left null and right 12 give adjustSpaceLeftPx 0 and adjustSpaceRightPx
     * 12. flipHorizontal is copied unchanged, and the view type string is handed to parseViewType.
     */
    fun toCompositeRender(
        dto: CompositeRenderDto,
    ): Render = Render(
        layers = dto.layers.map { layerDto ->
            Layer(
                url = layerDto.url,
                order = layerDto.order,
            )
        },
        modifications = dto.modifications?.let { mods ->
            Modifications(
                adjustSpaceLeftPx = mods.adjustSpaceInPx.left ?: 0,
                adjustSpaceRightPx = mods.adjustSpaceInPx.right ?: 0,
                adjustSpaceTopPx = mods.adjustSpaceInPx.top ?: 0,
                adjustSpaceBottomPx = mods.adjustSpaceInPx.bottom ?: 0,
                anchorTo = when (mods.anchorTo) {
                    // The when has no else branch. Because its value is used, the compiler demands
                    // that it cover every AnchorTo constant, so a new constant in the DTO enum
                    // needs a branch here before this code compiles again.
                    RenderModificationsDto.AnchorTo.RIGHT -> AnchorPoint.Right
                    RenderModificationsDto.AnchorTo.LEFT -> AnchorPoint.Left
                    RenderModificationsDto.AnchorTo.CENTER -> AnchorPoint.Center
                },
                flipHorizontal = mods.flipHorizontal,
            )
        },
        viewType = dto.viewType.parseViewType(),
    )

    /**
     * Converts a garage VehicleDto into a DeliveredVehicle in two stages. It first derives the
     * capability list and the capability-error list from dto.capabilities, then builds the vehicle
     * with both lists nested in VehicleDetail. Fields without a code table are copied as given,
     * among them name, license plate, software version and the workshop flag; the VIN is only
     * wrapped in Vin. Unrecognised codes in the tables below do not throw; each falls back to an
     * Unknown value of its own type.
     */
    fun toVehicle(dto: VehicleDto): DeliveredVehicle {
        // A null capabilities list yields an empty list rather than null. Every id string outside
        // the listed set, including new server values and differently cased spellings, maps to
        // CapabilityId.Unknown instead of failing, so the mapping tolerates additions on the
        // server side. Several unrelated ids collapse into that single value, so Unknown entries
        // cannot be told apart afterwards. The wire name does not always match the model name:
        // "VEHICLE_SERVICES_BACKUPS" maps to VehicleServicesBackup and
        // "AUXILIARY_HEATING_TIMERS_IN_GMT" maps to BelroZoTimersShifted, so searching by
        // one name will not find the other. Status strings follow the same rule, with unmatched
        // ones becoming CapabilityFlag.Unknown. The order and any duplicates of statuses are kept
        // as received.
        val capabilities =
            dto.capabilities.capabilities?.map { cap ->
                Capability(
                    id =
                        when (cap.id) {
                            "GUEST_USER_MANAGEMENT" -> CapabilityId.GuestUserManagement
                            "PARKING_INFORMATION" -> CapabilityId.ParkingInformation
                            "BATTERY_SUPPORT" -> CapabilityId.BatterySupport
                            "AIR_CONDITIONING_TIMERS" -> CapabilityId.AirConditioningTimers
                            "CHARGING" -> CapabilityId.Charging
                            "HEALTH_REPORT" -> CapabilityId.HealthReport
                            "VEHICLE_HEALTH_INSPECTION" -> CapabilityId.VehicleHealthInspection
                            "PAY_TO_FUEL" -> CapabilityId.PayToFuel
                            "PAY_TO_PARK" -> CapabilityId.EvraNex
                            "TRIP_STATISTICS" -> CapabilityId.TripStatistics
                            "PLUG_AND_CHARGE" -> CapabilityId.LanveZo
                            "GEOFENCE" -> CapabilityId.GeoFence
                            "DESTINATION_IMPORT" -> CapabilityId.DestinationImport
                            "DESTINATION_IMPORT_UPGRADABLE" -> CapabilityId.DestinationImportUpgradable
                            "AIR_CONDITIONING_HEATING_SOURCE_ELECTRIC" -> CapabilityId.AirConditioningHeatingSourceElectric
                            "WEB_RADIO" -> CapabilityId.WebRadio
                            "EXTENDED_CHARGING_SETTINGS" -> CapabilityId.ExtendedChargingSettings
                            "CHARGING_STATIONS" -> CapabilityId.ChargingStations
                            "EV_ROUTE_PLANNING" -> CapabilityId.EvRoutePlanning
                            "HYBRID_RADIO" -> CapabilityId.HybridRadio
                            "WEATHER_INFORMATION" -> CapabilityId.WeatherInformation
                            "VEHICLE_HEALTH_WARNINGS_WITH_WAKE_UP" -> CapabilityId.VehicleHealthWarningsWithWakeUp
                            "HONK_AND_FLASH" -> CapabilityId.HonkAndFlash
                            "PREDICTIVE_WAKE_UP" -> CapabilityId.PredictiveWakeUp
                            "VEHICLE_WAKE_UP" -> CapabilityId.VehicleWakeUp
                            "MAP_UPDATE" -> CapabilityId.MapUpdate
                            "LOYALTY_PROGRAM" -> CapabilityId.LoyaltyProgram
                            "TRAFFIC_INFORMATION" -> CapabilityId.TrafficInformation
                            "FUEL_STATUS" -> CapabilityId.FuelStatus
                            "CHARGING_MEB" -> CapabilityId.ChargingMeb
                            "AUXILIARY_HEATING_TIMERS" -> CapabilityId.BelroZoTimers
                            "AIR_CONDITIONING_HEATING_SOURCE_AUXILIARY" -> CapabilityId.AirConditioningHeatingSourceAuxiliary
                            "SERVICE_PARTNER" -> CapabilityId.ServicePartner
                            "VEHICLE_LIGHTS" -> CapabilityId.VehicleLights
                            "WARNING_LIGHTS" -> CapabilityId.WarningLights
                            "ONLINE_SPEECH_GPS" -> CapabilityId.OnlineSpeechGps
                            "THEFT_WARNING" -> CapabilityId.TheftWarning
                            "AUXILIARY_HEATING_TEMPERATURE_SETTING" -> CapabilityId.BelroZoTemperatureSetting
                            "CARE_AND_INSURANCE" -> CapabilityId.CareAndInsurance
                            "DCS" -> CapabilityId.Dcs
                            "NEWS" -> CapabilityId.News
                            "AIR_CONDITIONING" -> CapabilityId.AirConditioning
                            "CUBIC" -> CapabilityId.Cubic
                            "FLEET" -> CapabilityId.Fleet
                            "STATE" -> CapabilityId.State
                            "ROUTE_PLANNING_5_CHARGERS" -> CapabilityId.RoutePlanning5Chargers
                            "POISEARCH" -> CapabilityId.PoiSearch
                            "ROADSIDE_ASSISTANT" -> CapabilityId.RoadsideAssistant
                            "EMERGENCY_CALLING" -> CapabilityId.EmergencyCalling
                            "BATTERY_CHARGING_CARE" -> CapabilityId.BatteryChargingCare
                            "MISUSE_PROTECTION" -> CapabilityId.MisuseProtection
                            "REMOTE_PARK_ASSIST" -> CapabilityId.NorreVik
                            "AIR_CONDITIONING_SAVE_AND_ACTIVATE" -> CapabilityId.AirConditioningSaveAndActivate
                            "CHARGING_PROFILES" -> CapabilityId.ChargingProfiles
                            "VEHICLE_OFFLINE" -> CapabilityId.VehicleOffline
                            "AUXILIARY_HEATING_BASIC" -> CapabilityId.BelroZoBasic
                            "DIGICERT" -> CapabilityId.Digicert
                            "AUXILIARY_HEATING" -> CapabilityId.BelroZo
                            "ONLINE_SPEECH" -> CapabilityId.OnlineSpeech
                            "SUBSCRIPTIONS" -> CapabilityId.Subscriptions
                            "AUTOMATION" -> CapabilityId.Automation
                            "DEALER_APPOINTMENT" -> CapabilityId.DealerAppointment
                            "VEHICLE_SERVICES_BACKUPS" -> CapabilityId.VehicleServicesBackup
                            "PARKING_POSITION" -> CapabilityId.ParkingPosition
                            "DESTINATIONS" -> CapabilityId.Destinations
                            "CAR_FEEDBACK" -> CapabilityId.BraveLin
                            "SPEED_ALERT" -> CapabilityId.SpeedAlert
                            "ROUTE_PLANNING_10_CHARGERS" -> CapabilityId.RoutePlanning10Chargers
                            "VEHICLE_HEALTH_WARNINGS" -> CapabilityId.VehicleHealthWarnings
                            "ROUTE_IMPORT" -> CapabilityId.RouteImport
                            "GOOGLE_EARTH" -> CapabilityId.GoogleEarth
                            "WINDOW_HEATING" -> CapabilityId.WindowHeating
                            "ACTIVE_VENTILATION" -> CapabilityId.SolbeVo
                            "DEPARTURE_TIMERS" -> CapabilityId.DepartureTimers
                            "VEHICLE_WAKE_UP_TRIGGER" -> CapabilityId.VehicleWakeUpTrigger
                            "ICE_VEHICLE_RTS" -> CapabilityId.IceVehicleRts
                            "ACCESS" -> CapabilityId.Access
                            "MEASUREMENTS" -> CapabilityId.Measurements
                            "ZENSANIA_TARIFFS" -> CapabilityId.ZensaniaTariffs
                            "INFORMATION_CALL" -> CapabilityId.InformationCall
                            "ROUTING" -> CapabilityId.Routing
                            "AUXILIARY_HEATING_TIMERS_IN_GMT" -> CapabilityId.BelroZoTimersShifted
                            else -> CapabilityId.Unknown
                        },
                    serviceExpiration = cap.serviceExpiration,
                    statuses =
                        cap.statuses.map { status ->
                            when (status) {
                                "LICENSE_EXPIRED" -> CapabilityFlag.LicenseExpired
                                "DISABLED_BY_USER" -> CapabilityFlag.DisabledByUser
                                "INSUFFICIENT_SPIN" -> CapabilityFlag.InsufficientSpin
                                "CONSENT_MISSING" -> CapabilityFlag.ConsentMissing
                                "VEHICLE_NOT_REACHABLE" -> CapabilityFlag.VehicleNotReachable
                                "LICENSE_INACTIVE" -> CapabilityFlag.LicenseInactive
                                "INSUFFICIENT_RIGHTS" -> CapabilityFlag.InsufficientRights
                                "TERMS_AND_CONDITIONS_NOT_ACCEPTED" -> CapabilityFlag.TermsAndConditionsNotAccepted
                                "INSUFFICIENT_BATTERY_LEVEL" -> CapabilityFlag.InsufficientBatteryLevel
                                "WORKSHOP_MODE" -> CapabilityFlag.WorkshopMode
                                "VEHICLE_DISABLED" -> CapabilityFlag.VehicleDisabled
                                "INSUFFICIENT_SECURITY_LEVEL" -> CapabilityFlag.InsufficientSecurityLevel
                                "DEEP_SLEEP" -> CapabilityFlag.DeepSleep
                                "LICENSE_MISSING" -> CapabilityFlag.LicenseMissing
                                "INITIALLY_DISABLED" -> CapabilityFlag.InitiallyDisabled
                                "DEACTIVATED" -> CapabilityFlag.Deactivated
                                "FRONTEND_SWITCHED_OFF" -> CapabilityFlag.FrontendSwitchedOff
                                "USER_NOT_VERIFIED" -> CapabilityFlag.UserNotVerified
                                "POWER_BUDGET_REACHED" -> CapabilityFlag.PowerBudgetReached
                                "MISSING_OPERATION" -> CapabilityFlag.MissingOperation
                                "LOCATION_DATA_DISABLED" -> CapabilityFlag.LocationDataDisabled
                                "MISSING_SERVICE" -> CapabilityFlag.MissingService
                                "DEACTIVATED_BY_ACTIVE_VEHICLE_USER" -> CapabilityFlag.DeactivatedByActiveVehicleUser
                                else -> CapabilityFlag.Unknown
                            }
                        },
                )
            } ?: emptyList()
        // Capability errors follow the same null-to-empty rule as capabilities. A missing error
        // type is replaced by an empty string, which no branch matches, so it lands on
        // CapabilityErrorType.Unknown just as an unrecognised code does: a null type and
        // "UNAVAILABLE_FOO" both give Unknown. Wire and model names can differ here too, since
        // "UNAVAILABLE_CAR_FEEDBACK" becomes UnavailableBraveLin. The description is passed
        // through unchanged. Errors are kept in their own list, so here an error never removes or
        // alters a capability entry.
        val errors =
            dto.capabilities.errors?.map { err ->
                CapabilityError(
                    type =
                        when (err.type ?: "") {
                            "UNAVAILABLE_TRUNK_DELIVERY" -> CapabilityErrorType.UnavailableTrunkDelivery
                            "UNAVAILABLE_DCS" -> CapabilityErrorType.UnavailableDcs
                            "UNKNOWN_CAPABILITY_STATE" -> CapabilityErrorType.UnknownCapabilityState
                            "UNAVAILABLE_FLEET" -> CapabilityErrorType.UnavailableFleet
                            "UNAVAILABLE_ONLINE_SPEECH_GPS" -> CapabilityErrorType.UnavailableOnlineSpeechGps
                            "UNAVAILABLE_SERVICE_PLATFORM_CAPABILITIES" -> CapabilityErrorType.UnavailableServicePlatformCapabilities
                            "UNAVAILABLE_CAPABILITY" -> CapabilityErrorType.UnavailableCapability
                            "UNAVAILABLE_CAR_FEEDBACK" -> CapabilityErrorType.UnavailableBraveLin
                            else -> CapabilityErrorType.Unknown
                        },
                    description = err.description,
                )
            } ?: emptyList()
        return DeliveredVehicle(
            vin = Vin(dto.vin),
            name = dto.name,
            licensePlate = dto.licensePlate,
            state = toState(dto.state),
            title = dto.specification.title,
            systemModelId = dto.specification.systemModelId,
            renders = dto.compositeRenders.map { it.toRenderData() },
            0,
            detail =
                VehicleDetail(
                    capabilities =
                        Capabilities(
                            capabilities = capabilities,
                            errors = errors,
                        ),
                    deliveredVehicleSpecification =
                        DeliveredVehicleSpecification(
                            title = dto.specification.title,
                            systemCode = dto.specification.systemCode,
                            systemModelId = dto.specification.systemModelId,
                            model = dto.specification.model,
                            manufacturingDate = dto.specification.manufacturingDate,
                            engine =
                                Engine(
                                    power = Power(dto.specification.engine.powerInKW.toDouble()),
                                    type = dto.specification.engine.type,
                                    capacityInLiters = dto.specification.engine.capacityInLiters,
                                ),
                            gearboxType =
                                GearboxType.parseOrUnknown(
                                    dto.specification.gearbox.type,
                                ),
                            body = dto.specification.body,
                            batteryCapacity =
                                dto.specification.battery?.let { b ->
                                    Energy(b.capacityInKWh)
                                },
                            trimLevel = dto.specification.trimLevel,
                            maxChargingPower =
                                dto.specification.maxChargingPowerInKW?.let { p ->
                                    Power(p.toInt().toDouble())
                                },
                            modelYear = dto.specification.modelYear,
                        ),
                    servicePartner =
                        dto.servicePartner?.let { sp ->
                            ServicePartner(id = sp.servicePartnerId)
                        },
                ),
            devicePlatform =
                when (dto.devicePlatform) {
                    "MBB" -> DevicePlatform.Mbb
                    "WCAR" -> DevicePlatform.Wcar
                    "MBB_ODP" -> DevicePlatform.MbbOdp
                    else -> DevicePlatform.Unknown
                },
            softwareVersion = dto.softwareVersion,
            isWorkshopMode = dto.workshopModeEnabled,
        )
    }

    /**
     * Maps the server's vehicle-state code to VehicleState by exact, case-sensitive comparison;
     * toVehicle uses it for dto.state. Anything not listed returns VehicleState.Unknown instead of
     * throwing, including an empty string or "activated" in lower case, so Unknown is a normal
     * result that callers can receive.
     */
    fun toState(s: String): VehicleState = when (s) {
        "ACTIVATED" -> VehicleState.Activated
        "NOT_ACTIVATED" -> VehicleState.NotActivated
        "PREREGISTRATION" -> VehicleState.Preregistration
        "GUEST_USER" -> VehicleState.GuestUser
        "GUEST_USER_WAITING" -> VehicleState.GuestUserWaiting
        "GUEST_USER_UNKNOWN_TO_VEHICLE" -> VehicleState.GuestUserUnknownToVehicle
        "PRIMARY_USER_UNKNOWN_TO_VEHICLE" -> VehicleState.PrimaryUserUnknownToVehicle
        "RESET_SPIN" -> VehicleState.ResetSpin
        else -> VehicleState.Unknown
    }
}
