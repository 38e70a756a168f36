// SuspendLambda and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import app.actions3.ClimateStatusProvider
import app.actions3.ParamsData
import app.actions3.ProgressSource as ProgressSourceLike
import app.background.ComparatorByKind
import app.vehicles.GaragedVehicles
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.OrderedVehicle
import app.charging9.ChargingStartEvent
import app.charging9.ChargingStopEvent
import app.climate2.LoadFlowProvider
import app.climate2.ModeCommandProvider
import app.climate2.SilentLoadingParams
import app.climate6.ClimatisationQuickStartType
import app.climate6.ClimatisationQuickStopType
import app.climate6.CommissionSpec as ClimatisationTypeLike
import app.departure.DeparturePlanRepository
import app.departures.DepartureFlowUseCase
import app.departures.DepartureParams
import app.drive.ui.ActionHandler
import app.flow10.LoadParams
import app.flow10.LoadRequester
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.measure.ClimateStatus
import app.places.filter.CategoryResults
import app.places.filter.ChargerFilter
import app.places.filter.FuelFilter
import app.places.filter.GasStationFilter
import app.places.filter.HotelFilter
import app.places.filter.LocationResults
import app.places.filter.NoPlaceCategory
import app.places.filter.NoResults
import app.places.filter.PaidParkingFilter
import app.places.filter.ParkingGarageFilter
import app.places.filter.PlaceCategoryFilter
import app.places.filter.PlaceResults
import app.places.filter.QueryResults
import app.places.filter.RestaurantFilter
import app.places.filter.ServicePartnerFilter
import app.places2.EmptySelection
import app.places2.LocationSelection
import app.places2.OptionalFeature as OptionalFeatureLike
import app.places2.PlaceCategory
import app.places2.PlaceSelection
import app.places2.QuerySelection
import app.flags.FlagProvider
import app.route2.BatteryLevels
import app.route2.RouteInput
import app.route2.RouteSettings
import app.lock.VehicleAccessRepository as VehicleAccessLike
import app.lock.NotifyParams
import app.lock.VehicleStatusRepository
import app.status.data.VehicleStatusRepository as StatusStore
import app.trip.stats.TripStatisticsDataType
import app.trip.stats.TripStatisticsFilter
import app.maplocation.model.FabItem as CardDeliveryOption
import app.vehicle.delivery.VehicleIdentifier
import app.vehicle.delivery.Vin
import app.vehicle.status.RluLockStatus
import app.vehicle.status.VehicleOperation as RluLockStatusLike
import app.vehicle.status.RluUnlockStatus
import carddelivery.CardDeliveryAddressUiState
import carddelivery.ZendaVoDeliveryOption
import app.addressform.AddressFormUiState as AddressForm
import flow.PinsState
import heating.ClimateFeature
import heating.RemoteQuickStart
import heating.RemoteQuickStop
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import map.overlay.GeoLocation
import map.overlay.RouteStop
import map.overlay.Vehicle2
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PagingFactory

/**
 * Shared body of several three-argument suspend lambdas; [label] selects which one runs.
 *
 * The arms that its callers build, copied from the original file (app/coroutine/StateMachineLambda.kt, left out of
 * the build: its arms 11, 15 and 18 use classes that exist nowhere, and no caller builds them): 0, 4, 8, 10, 13
 * (VehicleCommandLambda's completions), 1 (places CombinedFlowAction), 2 and 3 (the route importer's combiners), 5
 * (VehicleAccessRepository), 7 (CardDeliveryViewModel), 9 (ModeCommandProvider), 14 (ProgressSource), 19
 * (flow14 FlowCollector), 17 (TripStatisticsRepository's filters with the selected one), 21 (CombineFunction) and 23 (TripFlowCollector) and the default arm for labels above 24 (RewardRepositoryImpl's combiner); any other arm throws
 * IllegalStateException.
 */
// Also app.functions.Action3: the Java flows (app.collect.CombinedFlow2) take its transforms as that.
internal class StateMachineLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?>, app.functions.Action3 {
    /**
     * Fixed at construction and never reassigned, so every instance stays on the one branch that
     * created it; a copy made in invoke keeps the label of the lambda it came from.
     */
    val label: Int
    // Captured values or lambda arguments, depending on the label
    var first: Any? = null
    var second: Any? = null

    /**
     * Used for branches that take their state from the call arguments; first and second are filled
     * in right after construction, before invokeSuspend runs.
     */
    constructor(arity: Int, completion: Continuation<Any?>?, label: Int) : super(arity, completion) {
        this.label = label
    }

    /**
     * Used for branches whose two values were captured when the lambda was created; the arity is
     * always 3 to match Function3.
     */
    /**
     * The combiner built with its arity only (RewardRepositoryImpl's user id and vehicle pair): the
     * arm for labels above 24, which pairs the user id with the car's VIN.
     */
    constructor(arity: Int) : this(arity, null, 25)

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, label: Int) : super(3, completion) {
        this.label = label
        this.first = first
        this.second = second
    }

    /**
     * Each call builds a fresh instance and runs it, so the lambda held by the caller is never
     * changed and can be invoked again; p3 must be the caller's continuation.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val label = this.label
        when (label) {
            0 -> {
                // The captured values are passed on as they are; the call arguments p1 and p2 are
                // ignored on this branch.
                val instance = StateMachineLambda(first as LoadingParams, second as PlanLoader, p3 as Continuation<Any?>, label)
                return instance.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val instance = StateMachineLambda(3, p3 as Continuation<Any?>, label)
                // The Vin is rebuilt from its value rather than stored as given, so a cast failure
                // shows up here and not later in invokeSuspend.
                instance.first = Vin((p1 as Vin).value)
                instance.second = p2 as UiEvent<*>
                return instance.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val instance = StateMachineLambda(3, p3 as Continuation<Any?>, label)
                instance.first = p1 as RouteInput
                instance.second = p2 as RouteSettings
                return instance.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val instance = StateMachineLambda(3, p3 as Continuation<Any?>, label)
                instance.first = p1 as RouteSettings
                // Null is allowed here and means no battery levels were supplied; invokeSuspend
                // then returns the settings unchanged.
                instance.second = p2 as BatteryLevels?
                return instance.invokeSuspend(Result.success(Unit))
            }
            4 -> {
                // Like branch 0, only the captured values count and p1 and p2 are dropped.
                val instance = StateMachineLambda(first as NotifyParams, second as VehicleStatusRepository, p3 as Continuation<Any?>, label)
                return instance.invokeSuspend(Result.success(Unit))
            }
            5 -> {
                val instance = StateMachineLambda(first as RluLockStatusLike, second as VehicleAccessLike, p3 as Continuation<Any?>, label)
                return instance.invokeSuspend(Result.success(Unit))
            }
            6 -> {
                throw IllegalStateException("arm 6 left out")
            }
            7 -> {
                val instance = StateMachineLambda(3, p3 as Continuation<Any?>, label)
                instance.first = p1 as AddressForm
                instance.second = p2 as ZendaVoDeliveryOption
                return instance.invokeSuspend(Result.success(Unit))
            }
            8 -> {
                val instance = StateMachineLambda(first as SilentLoadingParams, second as LoadFlowProvider, p3 as Continuation<Any?>, label)
                return instance.invokeSuspend(Result.success(Unit))
            }
            9 -> {
                val instance = StateMachineLambda(first as ClimateFeature, second as ModeCommandProvider, p3 as Continuation<Any?>, label)
                return instance.invokeSuspend(Result.success(Unit))
            }
            10 -> {
                val instance = StateMachineLambda(first as DepartureParams, second as DepartureFlowUseCase, p3 as Continuation<Any?>, label)
                return instance.invokeSuspend(Result.success(Unit))
            }
            11 -> {
                throw IllegalStateException("arm 11 left out")
            }
            12 -> {
                throw IllegalStateException("arm 12 left out")
            }
            13 -> {
                val instance = StateMachineLambda(first as ParamsData, second as ClimateStatusProvider, p3 as Continuation<Any?>, label)
                return instance.invokeSuspend(Result.success(Unit))
            }
            14 -> {
                val instance = StateMachineLambda(first as ClimatisationTypeLike, second as ProgressSourceLike, p3 as Continuation<Any?>, label)
                return instance.invokeSuspend(Result.success(Unit))
            }
            15 -> {
                throw IllegalStateException("arm 15 left out")
            }
            16 -> {
                throw IllegalStateException("arm 16 left out")
            }
            17 -> {
                val instance = StateMachineLambda(3, p3 as Continuation<Any?>, label)
                instance.first = p1 as List<*>
                // Null while no filter was picked yet (the stored selection unset): the first one is then selected
                instance.second = p2 as TripStatisticsDataType?
                return instance.invokeSuspend(Result.success(Unit))
            }
            18 -> {
                throw IllegalStateException("arm 18 left out")
            }
            19 -> {
                val instance = StateMachineLambda(3, p3 as Continuation<Any?>, label)
                // Either result may be null; invokeSuspend turns a missing value into an empty
                // list.
                instance.first = p1 as SuccessResult<*>?
                instance.second = p2 as SuccessResult<*>?
                return instance.invokeSuspend(Result.success(Unit))
            }
            20 -> {
                throw IllegalStateException("arm 20 left out")
            }
            21 -> {
                val instance = StateMachineLambda(3, p3 as Continuation<Any?>, label)
                instance.first = p1 as PlaceCategoryFilter
                instance.second = p2 as OptionalFeatureLike
                return instance.invokeSuspend(Result.success(Unit))
            }
            22 -> {
                throw IllegalStateException("arm 22 left out")
            }
            23 -> {
                val instance = StateMachineLambda(3, p3 as Continuation<Any?>, label)
                // Only the first option may be null; the second one always goes into the list.
                instance.first = p1 as CardDeliveryOption?
                instance.second = p2 as CardDeliveryOption
                return instance.invokeSuspend(Result.success(Unit))
            }
            24 -> {
                throw IllegalStateException("arm 24 left out")
            }
            else -> {
                // Any label above 24 comes here (RewardRepositoryImpl's combiner): the user id and the
                // selected car's identifier, kept only when it is a VIN; either may be null.
                val instance = StateMachineLambda(3, p3 as Continuation<Any?>, label)
                instance.first = p1 as String?
                instance.second = p2 as? Vin
                return instance.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * None of the branches suspend, so each runs to completion on its first call and returns its
     * value directly, never the suspended marker.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label

        when(label) {
            0 -> {
                // Rethrows a failed resume before any cast or side effect, so a failure never
                // clears a flag or sends an event.
                result.throwOnFailure()

                val paramsLike = (first as LoadingParams)
                // The refreshing flag is cleared only when silent loading was asked for; otherwise
                // it is left as it was.
                if (paramsLike.notifySilentLoading) {
                    val stateStore = (second as PlanLoader).stateStore
                    stateStore.updatingState.value = false
                }

                return Unit
            }
            1 -> {
                result.throwOnFailure()

                val vin = (first as Vin).value
                val uiEvent = second as UiEvent<*>
                return Pair(Vin(vin), uiEvent)
            }
            2 -> {
                result.throwOnFailure()

                val routeInput = (first as RouteInput)
                val routeSettings = second as RouteSettings

                return Pair(routeInput, routeSettings)
            }
            3 -> {
                result.throwOnFailure()

                val routeSettings = (first as RouteSettings)
                val batteryLevels = (second as BatteryLevels?)

                var ret: RouteSettings = routeSettings
                if (batteryLevels != null) {

                    // Only the battery levels are replaced; all other settings fields stay as they
                    // were.
                    ret = routeSettings.copy(batteryLevels = batteryLevels)
                }

                return ret
            }
            4 -> {
                result.throwOnFailure()

                val paramsLike = (first as NotifyParams)
                if (paramsLike.isNotifySilentLoading) {
                    // This cast fails with an exception if the repository is not a
                    // LockStatusStore, and it is reached only when silent loading is set.
                    val healthCheckRepository = (second as VehicleStatusRepository).store as StatusStore
                    healthCheckRepository.loading.value = false
                }

                return Unit
            }
            5 -> {
                result.throwOnFailure()
                val rluLockStatusLike = (first as RluLockStatusLike)

                // For any other status nothing is sent and the branch just returns Unit.
                if (rluLockStatusLike == RluLockStatusLike.LockUnlockVehicle) {
                    val vehicleAccessLike = (second as VehicleAccessLike)
                    // The lock failure is sent before the unlock failure, so anyone reading the
                    // notifier sees them in that order.
                    vehicleAccessLike.notifier.dispatch(FlagProvider.createFailureResult(RluLockStatus.lockStatus, rluLockStatusLike.label, ""))
                    vehicleAccessLike.notifier.dispatch(FlagProvider.createFailureResult(RluUnlockStatus.unlockStatus, rluLockStatusLike.label, ""))
                }

                return Unit
            }
            6 -> {
                throw IllegalStateException("arm 6 left out")
            }
            7 -> {
                result.throwOnFailure()

                val addressViewData = (first as AddressForm)
                val zendaVoDeliveryOption = (second as ZendaVoDeliveryOption)


                // Only the address option keeps the form the user entered and shows the address
                // warning; every other option gets an empty form with postage set.
                return if (zendaVoDeliveryOption == ZendaVoDeliveryOption.CARD_DELIVERY_ADDRESS) {
                    // addressViewData only populated when CARD_DELIVERY_ADDRESS
                    CardDeliveryAddressUiState(
                        addressFormUiState = addressViewData,
                        cardDeliveryOption = zendaVoDeliveryOption,
                        isCtaEnabled = addressViewData.isFormValid,
                        addressFormVisible = true,
                        inputsEnabled = true
                    )
                } else {
                    // The entered form is thrown away on this path, so switching back to the
                    // address option later begins from whatever form comes in next.
                    CardDeliveryAddressUiState(
                        addressFormUiState = AddressForm.EMPTY,
                        cardDeliveryOption = zendaVoDeliveryOption,
                        isCtaEnabled = true,
                        addressFormVisible = false,
                        inputsEnabled = false
                    )
                }
            }
            8 -> {
                result.throwOnFailure()

                val paramsLike = (first as SilentLoadingParams)
                if (paramsLike.isNotifySilentLoading) {
                    val stateRepository = (second as LoadFlowProvider).settingsRepository
                    stateRepository._busy.value = false
                }

                return Unit
            }
            9 -> {
                result.throwOnFailure()

                val it = (first as ClimateFeature)
                if (it == ClimateFeature.BelroZo) {
                    val modeCommandProvider = (second as ModeCommandProvider)
                    // Start is sent before stop, and only for auxiliary heating.
                    modeCommandProvider.sink.dispatch(FlagProvider.createFailureResult(RemoteQuickStart.quickStart, it.name, ""))
                    modeCommandProvider.sink.dispatch(FlagProvider.createFailureResult(RemoteQuickStop.quickStop, it.name, ""))
                }

                return Unit
            }
            10 -> {
                result.throwOnFailure()

                val paramsLike = (first as DepartureParams)
                if (paramsLike.isNotifySilentLoading) {
                    // Like branch 4, the host must be a DeparturePlanRepository or the cast
                    // throws.
                    val host = (second as DepartureFlowUseCase).host as DeparturePlanRepository
                    host._isLoading.value = false
                }

                return Unit
            }
            11 -> {
                throw IllegalStateException("arm 11 left out")
            }
            12 -> {
                throw IllegalStateException("arm 12 left out")
            }
            13 -> {
                result.throwOnFailure()

                val paramsLike = (first as ParamsData)
                if (paramsLike.isNotifySilentLoading) {
                    val repository = (second as ClimateStatusProvider).todoRepository
                    repository.busy.value = false
                }

                return Unit
            }
            14 -> {
                result.throwOnFailure()

                val it = (first as ClimatisationTypeLike)
                if (it == ClimatisationTypeLike.AirConditioning) {
                    val airConditioningStore = (second as ProgressSourceLike)
                    // Only air conditioning sends the quick start and quick stop failures, start
                    // first.
                    airConditioningStore.output.dispatch(FlagProvider.createFailureResult(ClimatisationQuickStartType.QUICK_START, it.name, ""))
                    airConditioningStore.output.dispatch(FlagProvider.createFailureResult(ClimatisationQuickStopType.QUICK_STOP, it.name, ""))
                }

                return Unit
            }
            15 -> {
                throw IllegalStateException("arm 15 left out")
            }
            16 -> {
                throw IllegalStateException("arm 16 left out")
            }
            17 -> {
                result.throwOnFailure()

                val list = (first as List<*>)
                val filterType = (second as TripStatisticsDataType?)

                // Items are sorted first, so the index used for the fallback selection counts from
                // the sorted order, not the input order.
                return list.sortedWith(ComparatorByKind(19)).mapIndexed { i, item ->
                    item as TripStatisticsDataType
                    // If the filter type is in the list, exactly the items equal to it are
                    // selected; otherwise index 0 is the only one selected, and an empty list
                    // gives an empty result.
                    if (list.contains(filterType)) {
                        TripStatisticsFilter(item, item == filterType)
                    } else {
                        // Filter type not in the list yet: the first item is selected
                        TripStatisticsFilter(item, i == 0)
                    }
                }
            }
            18 -> {
                throw IllegalStateException("arm 18 left out")
            }
            19 -> {
                result.throwOnFailure()

                val deliveredResult = (first as SuccessResult<*>?)
                val orderedResult = (second as SuccessResult<*>?)

                // A missing result or a null value both become an empty list, so GaragedVehicles
                // always gets two lists.
                val deliveredVehicles = (deliveredResult?.value as List<*>?) ?: emptyList<Any>()
                val orderedVehicles = (orderedResult?.value as List<*>?) ?: emptyList<Any>()
                return GaragedVehicles(deliveredVehicles as List<DeliveredVehicle>, orderedVehicles as List<OrderedVehicle>, null)
            }
            20 -> {
                throw IllegalStateException("arm 20 left out")
            }
            21 -> {
                result.throwOnFailure()

                val placeCategoryFilter = (first as PlaceCategoryFilter)
                val optionalFeatureLike = (second as OptionalFeatureLike)

                // Without a category the result depends on the selection type; with a category the
                // selection is ignored.
                return if (placeCategoryFilter == NoPlaceCategory && optionalFeatureLike is QuerySelection) {
                    QueryResults(optionalFeatureLike.query)
                } else if (placeCategoryFilter == NoPlaceCategory && optionalFeatureLike is app.places2.PlacePrediction) {
                    // A picked suggestion: searched by its text, as the search bar then shows it
                    QueryResults(optionalFeatureLike.description)
                } else if (placeCategoryFilter == NoPlaceCategory && optionalFeatureLike is app.places2.Favourite) {
                    // A favourite picked from the favourites' list: its place, named as the list names it
                    val place = optionalFeatureLike.favouritePlace
                    PlaceResults(place.location, place.name ?: place.address.orEmpty())
                } else if (placeCategoryFilter == NoPlaceCategory && optionalFeatureLike is LocationSelection) {
                    LocationResults
                } else if (placeCategoryFilter == NoPlaceCategory && optionalFeatureLike is PlaceSelection) {
                    val place = optionalFeatureLike.place
                    PlaceResults(place.position, place.name)
                } else if (placeCategoryFilter == NoPlaceCategory && optionalFeatureLike is EmptySelection) {
                    NoResults
                } else if (listOf<PlaceCategoryFilter>(GasStationFilter, FuelFilter).contains(placeCategoryFilter)) {
                    CategoryResults(PlaceCategory.GasStations)
                } else if (placeCategoryFilter == RestaurantFilter) {
                    CategoryResults(PlaceCategory.Restaurants)
                } else if (placeCategoryFilter == HotelFilter) {
                    CategoryResults(PlaceCategory.Hotels)
                } else if (placeCategoryFilter == ChargerFilter) {
                    CategoryResults(PlaceCategory.Chargers)
                } else if (listOf<PlaceCategoryFilter>(PaidParkingFilter, ParkingGarageFilter).contains(placeCategoryFilter)) {
                    CategoryResults(PlaceCategory.PaidParking)
                } else if (placeCategoryFilter == ServicePartnerFilter) {
                    CategoryResults(PlaceCategory.ServicePartners)
                } else {
                    // A category filter not listed above, or no category with a selection type not
                    // listed above, gives null.
                    null
                }
            }
            22 -> {
                throw IllegalStateException("arm 22 left out")
            }
            23 -> {
                result.throwOnFailure()

                val firstOption = first as CardDeliveryOption?
                val secondOption = second as CardDeliveryOption

                // Order is first option, second option, then Combined, then MapType; for example
                // Vehicle and Device give four entries.
                val list = mutableListOf<CardDeliveryOption>()
                if (firstOption != null) list.add(firstOption)
                list.add(secondOption)

                // Vehicle and device both selected: offer the combined option too
                if (firstOption == CardDeliveryOption.Vehicle && secondOption == CardDeliveryOption.Device) {
                    list.add(CardDeliveryOption.Combined)
                }

                // MapType is added whenever the first option is Vehicle, whatever the second one
                // is.
                if (firstOption == CardDeliveryOption.Vehicle) {
                    list.add(CardDeliveryOption.MapType)
                }
                // Returns a copy, so the mutable list built here does not leave this branch.
                return list.toList()
            }
            24 -> {
                throw IllegalStateException("arm 24 left out")
            }
            else -> {
                result.throwOnFailure()

                // The pair the challenge's enrolment (VehicleCommandLambda kind 13) reads: user id, VIN
                return Pair(first as String?, second as Vin?)
            }
        }
    }
}
