/*
 * Runs many small coroutine bodies through one suspend lambda class, where an integer variant
 * picks the body. A caller invokes an instance with two values and a continuation. invoke copies
 * target and variant into a fresh instance, stores the two values in its saved slots and starts
 * invokeSuspend, which works as a resumable state machine keyed by label. Most variants take a
 * flow collector and an upstream result, choose a downstream flow and hand it to
 * FlowUtils.emitAll. That flow is a repository fetch, a cached source, or a single re-emitted
 * error or placeholder. The view-model variants instead update screen state and pass operation
 * requests to OperationRequestHandler, keeping whatever a later step needs in savedFirst and
 * savedSecond while label records where to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.heating

import androidx.lifecycle.viewModelScope
import app.charging4.QuadaRia2 as QuadaRiaItem
import app.charging.ChargingProfilesViewModel
import app.charging.ChargingSettingsViewModel
import app.charging4.ChargingViewModel2 as ChargingViewModel
import app.charging4.Warning as InfoMessage
import app.charging4.ProfilesState
import app.charging.SendToCarViewModel
import app.charging9.QuadaRia
import app.charging9.ChargingProfiles
import app.chargingoverview.ChargingOverview
import app.chargestatus.ChargingStatusLoader
import app.climatestatus.ClimateStatusLoader
import app.collect.EmptyFlow
import kotlinx.coroutines.flow.Flow as TypedFlow
import kotlinx.coroutines.flow.FlowCollector as TypedCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.collect.FlowUtils
import app.collect.ForwardingCollector
import app.collect.MappedFlow
import app.collectadapters.CollectorAdapter
import app.collectwrappers.CollectorWrapper
import app.common.CachedFlows
import app.common.PercentageFormatter
import app.common.TemperatureFormatter
import app.dealer.DealerLoader
import app.dealerdata.FetchDealerRequest
import app.emitter.OperationRequest
import app.errors.SyncErrorHandler
import app.features.FeatureState
import app.flow3.DataResult
import app.flow3.ErrorResult
import app.flow3.LoadableResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.action3.FlowHelper as FlowConversions
import app.flowmappers.FlowMapper
import app.geo.Coordinates
import app.heatingdata.HeatingLoadParams
import app.listcollectors.ListForwardingCollector
import app.mappers.MapperFunction
import app.nearby.NearbyLoader
import app.nearbydata.FetchNearbyRequest
import app.nearbydata.NearbyRepositoryImpl
import app.offers.OffersLoader
import app.offersdata.NoOffers
import app.operationhandling.OperationRequestHandler
import app.places.CombinePlacesLambda
import app.places.Holder
import app.places.PlacesListLoader
import app.places2.PlaceCategory
import app.refresh.RefreshCallback
import app.requestcallbacks.RequestStartedCallback
import app.requestresults.RequestFinishedCallback
import app.strings.ResourceStringProvider
import app.selectedvehicle.SelectedVehicleLoader
import app.selection.Selection
import app.services.ServiceStatusLoader
import app.subscriptions.FetchSubscriptionsRequest
import app.subscriptions.SubscriptionsLoader
import app.subscriptionsdata.SubscriptionsRepositoryImpl
import app.textformatting.ErrorMessages
import app.textformatting.ScheduleFormatter
import app.textformatting.TimeFormatter
import app.timerdata.TimerLoadParams
import app.timers.DepartureTimerPlan
import app.timerui.DepartureTimerItem
import app.timerui.DepartureTimerSettingsViewModel
import app.timerui.DepartureTimersState
import app.timerui.DepartureTimersViewModel
import app.units.Temperature
import app.vehicle.delivery.DeliveredVehicle as EnrolledVehicle
import app.vehicle.delivery.OrderedVehicle as PendingVehicle
import app.vehicle.delivery.CommissionHolder as Vehicle
import app.vehicle.VehicleInfo
import app.vehicledata.RefreshParams
import app.coroutine.ServiceAccessor
import app.vehicledata.TemperatureFlows
import app.vehicledata.VehicleInfoLoader
import app.vehicledetails.DetailsMapper
import app.vehicledetails.FetchDetailsRequest
import app.vehicledetails.VehicleDetailsRepository
import app.vehicleinfodata.FetchVehicleInfoRequest
import app.vehicleoverview.OverviewViewModel
import app.vehicleoverview.VehicleHealthViewModel
import app.vehicleoverview.VehicleInfoViewModel
import app.vehiclestate.OnVehicleStateError
import app.vehiclestate.OnVehicleStateRefresh
import app.vehiclestate.VehicleStateLoader
import app.vehiclestatedata.FetchVehicleStateRequest
import app.vehiclestatus.VehicleStatusLoader
import app.vehiclesync.VehicleStreamLoader
import app.vehiclesync.VehicleSyncLoader
import app.vehiclesync.VehicleSyncStartAction
import app.vehiclesync.VehicleSyncUpdateAction
import app.vehiclesyncdata.FetchVehicleDataRequest
import app.vehiclesyncdata.VehicleDataMapper
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** The lambdas below hold their flows and collectors untyped. */
private typealias Flow = TypedFlow<Any?>
private typealias FlowCollector = TypedCollector<Any?>

/** The release build's merged flow builder: kind 3 builds a flow from the block [value], any other kind emits [value] once. */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun SimpleFlow(value: Any?, kind: Int): Flow =
    if (kind == 3) kotlinx.coroutines.flow.flow(value as suspend FlowCollector.() -> Unit) else kotlinx.coroutines.flow.flowOf(value)

/** The release build's merged flow operator: kind 4 runs [action] on each value, any other kind before the first one. */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun TransformingFlow(flow: Flow, action: Any?, kind: Int = 0): Flow =
    if (kind == 4) flow.onEach(action as suspend (Any?) -> Unit) else flow.onStart(action as suspend FlowCollector.() -> Unit)

/** The flow's errors go to [handler] (a `catch` operator). */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun CatchingFlow(flow: Flow, handler: Any?): Flow = flow.catch(handler as suspend FlowCollector.(Throwable) -> Unit)

// One suspend lambda class shared by many call sites; `variant` selects the body.
class SuspendActionLambda(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    // Resume point of the state machine: 0 before the first step, then the number of the
    // suspension point last passed. A label that a variant does not expect makes it throw
    // IllegalStateException.
    @JvmField var label: Int = 0
    // First of two slots that carry values across suspension. invoke fills it with the first call
    // argument, or with the second one for variants 5, 6 and 8. Bodies then reuse it for whatever
    // they need after resuming, such as the collector or an iterator. They set it to null before
    // their last suspension so the instance drops that reference while waiting.
    @JvmField var savedFirst: Any? = null
    // Second carry slot, filled by invoke with the other call argument. Bodies reuse it for a vin,
    // a request list or the view model while suspended.
    @JvmField var savedSecond: Any? = null

    // Builds the same instance as the primary constructor with the first two arguments swapped;
    // invoke uses both forms interchangeably.
    constructor(completion: Continuation<Any?>?, target: Any?, variant: Int) : this(target, completion, variant)

    // Body of variant 26. It builds the places stream for the category in savedSecond and forwards
    // it to the collector in savedFirst. A null category finishes at once with nothing emitted.
    // There is one suspension point, so label only moves from 0 to 1.
    private fun handleChargersState(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows a failure handed in at start; on a normal start the value is Unit and
                // ignored.
                result.getOrThrow()
                val collector = savedFirst as FlowCollector
                val category = savedSecond as PlaceCategory?
                if (category != null) {
                    val holder = target as Holder
                    val places = holder.placesSource.observe(category)
                    // Only the Chargers category adds the live chargers source. Every other
                    // category gets a single null (kind 2 emits its value once) as the third
                    // input, so that slot of the combine still has a value.
                    val chargers: Flow = if (category == PlaceCategory.Chargers) {
                        FlowConversions.toFlow(holder.chargersSource) as Flow
                    } else {
                        SimpleFlow(null, 2)
                    }
                    // Places, the holder's filters and the chargers input are joined by
                    // CombinePlacesLambda into one flow.
                    val flow = FlowUtils.combine(places, holder.filters, chargers, CombinePlacesLambda(4, null))
                    // The collector reference is dropped before suspending, since nothing after
                    // the resume needs it.
                    savedFirst = null
                    label = 1
                    // emitAll returns COROUTINE_SUSPENDED when it pauses; the caller later resumes
                    // this instance, which then takes the label 1 branch.
                    if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                }
            }
            // Resumed after emitAll: only a failure matters here, and getOrThrow rethrows it.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Body of variant 28, which turns an upstream vehicle result into a single emission for the
    // collector. A success suspends once to load details for the vehicle and emits what that
    // returns. An ErrorResult is re-emitted unchanged, and any other state, null included, throws
    // NoWhenBranchMatchedException. Label 1 is the details load and label 2 the final emitAll.
    private fun handleSessionState(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val collector: FlowCollector
        val flow: Flow
        when (label) {
            0 -> {
                result.getOrThrow()
                collector = savedFirst as FlowCollector
                val state = savedSecond as DataResult?
                if (state is SuccessResult) {
                    val vehicle = state.value as VehicleInfo
                    // The collector must survive the details load, so it stays in savedFirst while
                    // label is 1.
                    savedFirst = collector
                    label = 1
                    val loaded = ServiceAccessor.loadDetails(target as ServiceAccessor, vehicle, this)
                    if (loaded === suspended) return suspended
                    // loadDetails finished without suspending, so its value is wrapped at once;
                    // otherwise the label 1 branch wraps the resumed value the same way.
                    flow = SimpleFlow(loaded, 2)
                } else {
                    // Anything that is neither success nor ErrorResult, null included, is rejected
                    // here.
                    if (state !is ErrorResult) throw NoWhenBranchMatchedException()
                    flow = SimpleFlow(state, 2)
                }
            }
            1 -> {
                collector = savedFirst as FlowCollector
                // Resumed from loadDetails: result holds the loaded details, or a failure that
                // getOrThrow rethrows.
                flow = SimpleFlow(result.getOrThrow(), 2)
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The immediate path and the resumed path meet here, so the emit step exists once for
        // both.
        savedFirst = null
        label = 2
        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
        return Unit
    }

    // Entry point for a call with two values and a continuation in p3. Each call builds a new
    // instance that shares target and variant, so separate calls never share label or saved slots.
    // The new instance is then started with a successful Unit result. Variants 5, 6 and 8 put p1
    // into savedSecond and p2 into savedFirst, because their bodies read the state from
    // savedSecond and the requests from savedFirst.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> SuspendActionLambda(p3 as Continuation<Any?>, target, 0).apply {
            savedFirst = p1
            savedSecond = p2
        }.invokeSuspend(Result.success(Unit))
        1 -> SuspendActionLambda(target, p3 as Continuation<Any?>, 1).apply {
            savedFirst = p1
            savedSecond = p2
        }.invokeSuspend(Result.success(Unit))
        2 -> SuspendActionLambda(p3 as Continuation<Any?>, target, 2).apply {
            savedFirst = p1
            savedSecond = p2
        }.invokeSuspend(Result.success(Unit))
        3 -> SuspendActionLambda(p3 as Continuation<Any?>, target, 3).apply {
            savedFirst = p1
            savedSecond = p2
        }.invokeSuspend(Result.success(Unit))
        4 -> SuspendActionLambda(p3 as Continuation<Any?>, target, 4).apply {
            savedFirst = p1
            savedSecond = p2
        }.invokeSuspend(Result.success(Unit))
        // Swapped slots: variant 5 reads the loadable state from savedSecond and the optional
        // request from savedFirst.
        5 -> SuspendActionLambda(target, p3 as Continuation<Any?>, 5).apply {
            savedSecond = p1
            savedFirst = p2
        }.invokeSuspend(Result.success(Unit))
        // Swapped slots again: variant 6 expects the state in savedSecond and the request list in
        // savedFirst.
        6 -> SuspendActionLambda(target, p3 as Continuation<Any?>, 6).apply {
            savedSecond = p1
            savedFirst = p2
        }.invokeSuspend(Result.success(Unit))
        7 -> SuspendActionLambda(target, p3 as Continuation<Any?>, 7).apply {
            savedFirst = p1
            savedSecond = p2
        }.invokeSuspend(Result.success(Unit))
        8 -> SuspendActionLambda(target, p3 as Continuation<Any?>, 8).apply {
            savedSecond = p1
            savedFirst = p2
        }.invokeSuspend(Result.success(Unit))
        // Listed apart from the 9..28 range below; either branch yields an instance carrying
        // variant 26.
        26 -> SuspendActionLambda(target, p3 as Continuation<Any?>, 26).apply {
            savedFirst = p1
            savedSecond = p2
        }.invokeSuspend(Result.success(Unit))
        in 9..28 -> SuspendActionLambda(p3 as Continuation<Any?>, target, variant).apply {
            savedFirst = p1
            savedSecond = p2
        }.invokeSuspend(Result.success(Unit))
        else -> SuspendActionLambda(p3 as Continuation<Any?>, target, 29).apply {
            savedFirst = p1
            savedSecond = p2
        }.invokeSuspend(Result.success(Unit))
    }

    // Runs or resumes the body for this instance's variant. It returns COROUTINE_SUSPENDED when a
    // step pauses and the body's result, usually Unit, when it completes. Each resume enters with
    // the result of the pending call, and label picks the step to continue from.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (variant) {
            // Variant 0 forwards the heating load use case's flow, started with
            // HeatingLoadParams(false), to the collector in savedFirst.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val flow = (target as ViewModelHost).loadUseCase.execute(HeatingLoadParams(false))
                        // Label is set before emitAll so that a resume after suspension goes
                        // straight to the completion branch.
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    // Completion after emitAll: a failed emission is rethrown, otherwise the body
                    // ends with Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 1 takes the departure timer plan from p1 and an optional operation request
            // from p2. A non-null plan rebuilds the timer list in screen state. A non-null request
            // is then passed to OperationRequestHandler, which is the only step that can suspend.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val plan = savedFirst as DepartureTimerPlan?
                        val request = savedSecond as OperationRequest?
                        val viewModel = target as DepartureTimersViewModel
                        if (plan != null) {
                            val timers = plan.timers
                            // A plan without timers stores an empty list on the view model, while
                            // the screen state below gets null items.
                            viewModel.timers = timers ?: emptyList()
                            val state = viewModel.currentState() as DepartureTimersState
                            val items = timers?.map { timer ->
                                val strings = viewModel.strings
                                // The timer index is zero-based and the title argument one-based:
                                // index 0 gives 1, and index 2 gives 3.
                                val title = (strings as ResourceStringProvider).getString(2131889041, timer.index + 1)
                                val schedule = timer.schedule
                                val time = TimeFormatter.format(schedule.time)
                                val scheduleText = ScheduleFormatter.format(schedule, strings)
                                // Temperature text appears only for timers with climatisation on.
                                // It falls back to a fixed string when the plan has no
                                // temperature, and it is null when climatisation is off.
                                val temperatureText = if (timer.climatisationEnabled) {
                                    val temperature = plan.temperature
                                    if (temperature != null) {
                                        TemperatureFormatter.format(temperature, strings)
                                    } else {
                                        strings.getString(2131886431, *emptyArray())
                                    }
                                } else {
                                    null
                                }
                                // Charge level text follows the same pattern: the formatted level,
                                // the fallback string when the level is missing, and null when
                                // charging is off. For example, charging on with targetLevel null
                                // gives the fallback string.
                                val levelText = if (timer.chargingEnabled) {
                                    val level = timer.targetLevel
                                    if (level != null) {
                                        PercentageFormatter.format(level)
                                    } else {
                                        strings.getString(2131886431, *emptyArray())
                                    }
                                } else {
                                    null
                                }
                                DepartureTimerItem(schedule.id, timer.enabled, title, time, scheduleText, temperatureText, levelText)
                            }
                            // Loading ends as soon as a plan arrives, even when it holds no
                            // timers.
                            viewModel.updateState(state.copy(timers = items, isLoading = false))
                        }
                        // Without a request the body finishes here with a null result and never
                        // suspends.
                        if (request == null) return null
                        val operationRunner = viewModel.operationRunner
                        val scope = viewModel.viewModelScope
                        val onOperationRequest = viewModel::onDepartureTimerOperationRequest
                        // The plan reference is dropped before the handler's possible suspension.
                        savedFirst = null
                        label = 1
                        if (OperationRequestHandler.handle(request, operationRunner, viewModel.notifier, viewModel.errorHandler,
                                viewModel.strings, scope, onOperationRequest, null, false, this, 192) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 2 has the same shape as variant 0, forwarding the departure timer settings
            // load use case's flow started with TimerLoadParams(false).
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val flow = (target as DepartureTimerSettingsViewModel).loadUseCase.execute(TimerLoadParams(false))
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 3 calls target as an eleven-argument suspend function with the first ten
            // entries of the array in savedSecond, passing this instance as continuation. It then
            // emits that single result to the collector. The array needs at least ten entries or
            // indexing throws. Label 1 is the call and label 2 the emit.
            3 -> {
                val collector: FlowCollector
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = savedFirst as FlowCollector
                        val args = savedSecond as Array<*>
                        // Keeps the collector across the call's suspension.
                        savedFirst = collector
                        label = 1
                        value = (target as Function11<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
                            .invoke(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9], this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        collector = savedFirst as FlowCollector
                        // Resumed from the call: result carries its return value or its failure.
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both paths meet here; the collector slot is cleared because emit is already
                // being called on it.
                savedFirst = null
                label = 2
                // Returns Unit when emit completes at once, else COROUTINE_SUSPENDED; a later
                // resume with label 2 then returns Unit.
                if (collector.emit(value, this) !== suspended) Unit else suspended
            }
            // Variant 4 takes the vin of the delivered vehicle in savedSecond and passes it to the
            // status repository's suspending observe. The flow that observe returns is forwarded
            // to the collector.
            4 -> {
                val collector: FlowCollector
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = savedFirst as FlowCollector
                        val vin = (savedSecond as EnrolledVehicle).vin
                        val repository = (target as VehicleStatusLoader).repository
                        savedFirst = collector
                        label = 1
                        // observe itself may suspend before yielding the flow, hence the extra
                        // label 1 step.
                        value = repository.observe(vin, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        collector = savedFirst as FlowCollector
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Whichever path produced it, the value must be a flow or the cast throws.
                val flow = value as Flow
                savedFirst = null
                label = 2
                if (FlowUtils.emitAll(flow, collector, this) !== suspended) Unit else suspended
            }
            // Variant 5 reads the loadable state from savedSecond and the optional request from
            // savedFirst. The state goes to SendToCarViewModel.handleResult first. Then the
            // request, if any, goes to OperationRequestHandler. Each step may suspend, at labels 1
            // and 2.
            5 -> {
                val viewModel = target as SendToCarViewModel
                val request: OperationRequest?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = savedSecond as LoadableResult?
                        request = savedFirst as OperationRequest?
                        savedSecond = request
                        label = 1
                        if (SendToCarViewModel.handleResult(viewModel, state, this) === suspended) return suspended
                    }
                    1 -> {
                        request = savedSecond as OperationRequest?
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // With no request the body ends with a null result instead of Unit.
                var outcome: Any? = null
                if (request != null) {
                    val operationRunner = viewModel.operationRunner
                    val scope = viewModel.viewModelScope
                    val onSendingToCar = viewModel::onSendingToCar
                    // Slot cleared before the handler's possible suspension.
                    savedSecond = null
                    label = 2
                    if (OperationRequestHandler.handle(request, operationRunner, viewModel.notifier, viewModel.errorHandler,
                            viewModel.strings, scope, onSendingToCar, null, false, this, 192) === suspended) {
                        return suspended
                    }
                    outcome = Unit
                }
                outcome
            }
            // Variant 6 first sets the selected charging profile from the state in savedSecond.
            // ChargingViewModel.handleResult then processes that state. After that, each request
            // in the list from savedFirst goes to OperationRequestHandler in order. Label 1 is
            // handleResult and label 2 a pending request, and after each suspension the loop
            // resumes with the next request.
            6 -> {
                var viewModel = target as ChargingViewModel
                val iterator: Iterator<*>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = savedSecond as LoadableResult?
                        val requests = savedFirst as List<*>
                        // Only a success whose overview holds profiles yields a profile. Loading,
                        // errors, a null overview or null profiles all reset selectedProfile to
                        // null.
                        val success = state as? SuccessResult
                        var profile: QuadaRia? = null
                        if (success != null) {
                            val overview = success.value as ChargingOverview?
                            if (overview != null) {
                                val profiles = overview.chargingProfiles
                                if (profiles != null) {
                                    profile = profiles.activeProfile()
                                }
                            }
                        }
                        viewModel.selectedProfile = profile
                        // The request list must survive handleResult's suspension, so it moves
                        // into savedSecond.
                        savedSecond = requests
                        label = 1
                        if (ChargingViewModel.handleResult(viewModel, state, this) === suspended) return suspended
                        // Reached only when handleResult completed without suspending.
                        iterator = requests.iterator()
                    }
                    1 -> {
                        val requests = savedSecond as List<*>
                        result.getOrThrow()
                        iterator = requests.iterator()
                    }
                    2 -> {
                        // Resumed after a request: the iterator and view model are restored and
                        // the loop carries on with the next element.
                        iterator = savedFirst as Iterator<*>
                        viewModel = savedSecond as ChargingViewModel
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var outcome: Any? = Unit
                while (iterator.hasNext()) {
                    val request = iterator.next() as OperationRequest?
                    savedSecond = viewModel
                    savedFirst = iterator
                    label = 2
                    // Null entries in the list are skipped without calling the handler.
                    val handled: Any? = if (request != null) {
                        val scope = viewModel.viewModelScope
                        // The started and finished callbacks are built per request, each holding
                        // that request.
                        val onStarted = RequestStartedCallback(4, viewModel, request)
                        val onFinished = RequestFinishedCallback(3, viewModel, request)
                        val strings = viewModel.strings
                        val handling = OperationRequestHandler.handle(request, viewModel.operationRunner, viewModel.notifier,
                            viewModel.errorHandler, strings, scope, onStarted, onFinished, false, this, 128)
                        // Any handler result other than COROUTINE_SUSPENDED counts as Unit.
                        if (handling !== COROUTINE_SUSPENDED) Unit else handling
                    } else {
                        Unit
                    }
                    // On suspension the loop stops and the marker is returned; otherwise it runs
                    // to the end and the body returns Unit.
                    if (handled === suspended) {
                        outcome = suspended
                        break
                    }
                }
                outcome
            }
            // Variant 7 maps the loadable profiles state in p1 to a new ProfilesState and applies
            // it. Then the optional request in p2, if any, goes to OperationRequestHandler, which
            // is the only possible suspension.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = savedFirst as LoadableResult?
                        val request = savedSecond as OperationRequest?
                        val viewModel = target as ChargingProfilesViewModel
                        val strings = viewModel.strings
                        val newState: ProfilesState
                        if (state is SuccessResult) {
                            // The full profile list is kept on the view model; only the screen
                            // items are capped below.
                            viewModel.chargingProfiles = (state.value as ChargingProfiles).profiles
                            val current = viewModel.currentState() as ProfilesState
                            val profiles = viewModel.chargingProfiles
                            val items = profiles.map { profile ->
                                val level = profile.settings.minimumLevel
                                val levelText = if (level != null) PercentageFormatter.format(level) else null
                                QuadaRiaItem(profile.id, false, profile.name, levelText)
                            }.take(5)
                            // An empty profile list shows an informational warning instead of
                            // items.
                            val emptyMessage = if (profiles.isEmpty()) {
                                val provider = strings as ResourceStringProvider
                                InfoMessage(provider.getString(2131889101, *emptyArray()), provider.getString(2131889100))
                            } else {
                                null
                            }
                            // A success ends loading and refreshing and replaces the warning,
                            // which is null when profiles exist; the error field keeps its
                            // previous value.
                            newState = current.copy(profiles = items, isLoading = false, isRefreshing = false, warning = emptyMessage)
                        } else if (state is ErrorResult) {
                            val current = viewModel.currentState() as ProfilesState
                            val error = ErrorMessages.toUiError(state, strings)
                            val provider = strings as ResourceStringProvider
                            val message = InfoMessage(provider.getString(2131889092, *emptyArray()), provider.getString(2131889091))
                            // An error keeps the current items and refreshing flag, ends loading,
                            // and sets both a warning and the mapped error.
                            newState = current.copy(isLoading = false, warning = message, error = error)
                        } else {
                            // Null, or any state other than Loading, throws here.
                            if (state != Loading) throw NoWhenBranchMatchedException()
                            var loadingState = viewModel.currentState() as ProfilesState
                            // The state is copied only when it is not already loading; otherwise
                            // the current state object is applied unchanged.
                            if (!loadingState.isLoading) {
                                loadingState = loadingState.copy(isLoading = true)
                            }
                            newState = loadingState
                        }
                        viewModel.updateState(newState)
                        // The state reference is dropped before the possible suspension.
                        savedFirst = null
                        label = 1
                        val handled: Any? = if (request != null) {
                            val scope = viewModel.viewModelScope
                            val onOperationInProgress = viewModel::onOperationInProgress
                            val handling = OperationRequestHandler.handle(request, viewModel.operationRunner, viewModel.notifier,
                                viewModel.errorHandler, viewModel.strings, scope, onOperationInProgress, null, false, this, 192)
                            if (handling !== COROUTINE_SUSPENDED) Unit else handling
                        } else {
                            Unit
                        }
                        if (handled === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 8 reads the state from savedSecond and the request list, possibly null, from
            // savedFirst. ChargingSettingsViewModel.handleResult processes the state first, and
            // handleRequests then receives the list. Each call may suspend, at labels 1 and 2.
            8 -> {
                val viewModel = target as ChargingSettingsViewModel
                val requests: List<*>?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = savedSecond as LoadableResult?
                        requests = savedFirst as List<*>?
                        savedSecond = requests
                        label = 1
                        if (ChargingSettingsViewModel.handleResult(viewModel, state, this) === suspended) return suspended
                    }
                    1 -> {
                        requests = savedSecond as List<*>?
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                savedSecond = null
                label = 2
                if (ChargingSettingsViewModel.handleRequests(viewModel, requests, this) !== suspended) Unit else suspended
            }
            // Variant 9 picks the charging status flow from the upstream state. A success switches
            // to the loader's status source. An error or Loading is re-emitted as a single value,
            // and null throws NoWhenBranchMatchedException.
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val flow: Flow = when (val state = savedSecond as LoadableResult?) {
                            is SuccessResult -> FlowConversions.toFlow((target as ChargingStatusLoader).statusSource) as Flow
                            is ErrorResult -> SimpleFlow(state, 2)
                            is Loading -> SimpleFlow(Loading, 2)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 10: a success carrying a delivered vehicle fetches its details by vin
            // through the repository's request runner with DetailsMapper. An ErrorResult is
            // re-emitted. Anything else, null or Loading included, throws.
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val state = savedSecond as DataResult?
                        val flow: Flow
                        if (state is SuccessResult) {
                            val vin = (state.value as EnrolledVehicle).vin
                            val repository = target as VehicleDetailsRepository
                            flow = repository.requestRunner.fetch(FetchDetailsRequest(repository, vin, null), DetailsMapper, null)
                        } else {
                            if (state !is ErrorResult) throw NoWhenBranchMatchedException()
                            flow = SimpleFlow(state, 2)
                        }
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 11 observes the service status for the selection in savedSecond; without a
            // selection, EmptyFlow is forwarded instead.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val selection = savedSecond as Selection?
                        val flow: Flow = if (selection != null) {
                            (target as ServiceStatusLoader).source.observe(selection)
                        } else {
                            EmptyFlow
                        }
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 12: a success holding vehicle info fetches dealer data by its commission
            // number. An ErrorResult is re-emitted, and other states, null included, throw.
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val state = savedSecond as DataResult?
                        val flow: Flow
                        if (state is SuccessResult) {
                            val vehicle = state.value as VehicleInfo
                            val repository = (target as DealerLoader).repository
                            val commissionNumber = vehicle.commissionNumber
                            flow = repository.requestRunner.fetch(FetchDealerRequest(repository, commissionNumber, null), MapperFunction(24), null)
                        } else {
                            if (state !is ErrorResult) throw NoWhenBranchMatchedException()
                            flow = SimpleFlow(state, 2)
                        }
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 13 fetches nearby data for the latitude and longitude of the position in
            // savedSecond. A null position, or a repository that is not a NearbyRepositoryImpl,
            // fails a cast and throws.
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val position = savedSecond as Coordinates
                        val repository = (target as NearbyLoader).repository as NearbyRepositoryImpl
                        val request = FetchNearbyRequest(repository, position.latitude, position.longitude, null)
                        val flow = repository.requestRunner.fetch(request, MapperFunction(27), null)
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 14: a success holding an address string loads it through the content
            // source's HTTP client. An ErrorResult is re-emitted, and other states throw.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val state = savedSecond as DataResult?
                        val flow: Flow
                        if (state is SuccessResult) {
                            val address = state.value as String
                            val contentSource = (target as WebContentLoader).contentSource
                            // A malformed address makes URL throw MalformedURLException before any
                            // flow exists, so it leaves the lambda as an exception rather than as
                            // an emitted ErrorResult.
                            val url = URL(address)
                            flow = (contentSource.client as HttpContentClient).load(url, true, true, false, true)
                        } else {
                            if (state !is ErrorResult) throw NoWhenBranchMatchedException()
                            flow = SimpleFlow(state, 2)
                        }
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 15 makes the same choice as variant 9, with the climate status source in
            // place of the charging one.
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val flow: Flow = when (val state = savedSecond as LoadableResult?) {
                            is SuccessResult -> FlowConversions.toFlow((target as ClimateStatusLoader).statusSource) as Flow
                            is ErrorResult -> SimpleFlow(state, 2)
                            is Loading -> SimpleFlow(Loading, 2)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 16 handles a success carrying a delivered vehicle by waiting on the loader's
            // session guard. It then fetches vehicle data by vin and forwards it with sync hooks
            // attached. An ErrorResult is re-emitted and other states throw. Label 1 is the guard
            // wait and label 2 the final emitAll.
            16 -> {
                val loader = target as VehicleSyncLoader
                val collector: FlowCollector
                var flow: Flow? = null
                // Set only on the success path; the error path leaves flow non-null, so vin is
                // never read there.
                lateinit var vin: String
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = savedFirst as FlowCollector
                        val state = savedSecond as DataResult?
                        if (state is SuccessResult) {
                            vin = (state.value as EnrolledVehicle).vin.value
                            val sessionGuard = loader.sessionGuard
                            savedFirst = collector
                            // Both the collector and vin must survive the guard wait.
                            savedSecond = vin
                            label = 1
                            if (sessionGuard.awaitReady(this) === suspended) return suspended
                        } else {
                            if (state !is ErrorResult) throw NoWhenBranchMatchedException()
                            flow = SimpleFlow(state, 2)
                        }
                    }
                    1 -> {
                        vin = savedSecond as String
                        collector = savedFirst as FlowCollector
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null flow marks the success path, so the data flow is built only after the
                // guard is ready.
                if (flow == null) {
                    val repository = loader.repository
                    val dataFlow = repository.requestRunner.fetch(FetchVehicleDataRequest(repository, vin, null), VehicleDataMapper, null)
                    // The start action runs before the first value and the update action on each
                    // value (kind 4). The catch handler receives failures from the fetch and from
                    // both actions, since catch sees everything upstream of it.
                    val withStart = TransformingFlow(dataFlow, VehicleSyncStartAction(loader, vin, null))
                    val withUpdate = TransformingFlow(withStart, VehicleSyncUpdateAction(loader, vin, null), 4)
                    flow = CatchingFlow(withUpdate, SyncErrorHandler(loader, null, 8))
                }
                // Both slots are cleared before the final suspension.
                savedFirst = null
                savedSecond = null
                label = 2
                if (FlowUtils.emitAll(flow, collector, this) !== suspended) Unit else suspended
            }
            // Variant 17 observes the vehicle stream for the delivered vehicle's vin, which may
            // suspend. It then collects the stream directly through a forwarding collector that
            // also holds the loader and vin, rather than through emitAll.
            17 -> {
                val loader = target as VehicleStreamLoader
                val vin: String
                val collector: FlowCollector
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = savedFirst as FlowCollector
                        vin = (savedSecond as EnrolledVehicle).vin.value
                        val repository = loader.repository
                        savedFirst = collector
                        // vin is kept for the resumed path, which needs it to build the forwarding
                        // collector.
                        savedSecond = vin
                        label = 1
                        value = repository.observe(vin, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        vin = savedSecond as String
                        collector = savedFirst as FlowCollector
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val flow = value as Flow
                savedFirst = null
                savedSecond = null
                label = 2
                FlowUtils.ensureActive(collector)
                // The downstream collector is adapted, then wrapped together with the loader and
                // vin. The repository flow is collected into that chain. Label is already 2, so a
                // resume after suspension returns Unit.
                val forwarding = ForwardingCollector(CollectorAdapter(collector, 13), loader, vin, 10)
                var collected = flow.collect(CollectorWrapper(forwarding, 25), this)
                if (collected !== suspended) collected = Unit
                if (collected !== suspended) collected = Unit
                if (collected !== suspended) collected = Unit
                // Any outcome other than the suspension marker ends the body with Unit.
                if ((if (collected !== suspended) Unit else collected) !== suspended) return Unit
                suspended
            }
            // Variant 18: a delivered vehicle selects the loader's enrolled source, and an ordered
            // one the pending source. No selection at all yields a single ErrorResult, and any
            // other vehicle type throws NoWhenBranchMatchedException.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val vehicle = savedSecond as Vehicle?
                        val loader = target as SelectedVehicleLoader
                        val flow: Flow = if (vehicle is EnrolledVehicle) {
                            FlowConversions.toFlow(loader.enrolledSource) as Flow
                        } else if (vehicle is PendingVehicle) {
                            FlowConversions.toFlow(loader.pendingSource) as Flow
                        } else {
                            if (vehicle != null) throw NoWhenBranchMatchedException()
                            SimpleFlow(ErrorResult(IllegalStateException("No selected vehicle")), 2)
                        }
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 19 builds a cached vehicle state stream. The fetch request object serves as
            // the block of a built flow (kind 3), which is then mapped with the repository and
            // vin. CachedFlows.withSource pairs it with the repository's update stream and with
            // refresh, refresh-done and error callbacks.
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val vin = (savedSecond as EnrolledVehicle).vin
                        val loader = target as VehicleStateLoader
                        val repository = loader.repository
                        val requestFlow = SimpleFlow(FetchVehicleStateRequest(repository, vin, null), 3)
                        val flow = CachedFlows.withSource(MappedFlow(requestFlow, repository, vin, 2), loader.repository.updates,
                            RefreshCallback(loader, 6), OnVehicleStateRefresh(loader, vin, null), OnVehicleStateError(loader, null))
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 20 forwards the overview refresh use case's flow; it is the only refresh
            // variant that passes RefreshParams(true).
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val flow = (target as OverviewViewModel).refreshUseCase.execute(RefreshParams(true))
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 21 forwards the vehicle info refresh use case's flow with
            // RefreshParams(false).
            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val flow = (target as VehicleInfoViewModel).refreshUseCase.execute(RefreshParams(false))
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 22 forwards the temperature flows observed for the value in savedSecond;
            // that value may be null and is passed on as is.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val temperature = savedSecond as Temperature?
                        val flow = (target as TemperatureFlows).observe(temperature)
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 23 forwards the vehicle health refresh use case's flow with
            // RefreshParams(false).
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val flow = (target as VehicleHealthViewModel).refreshUseCase.execute(RefreshParams(false))
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 24: with the feature enabled, the repository's offers are forwarded; when it
            // is disabled, a single NoOffers value is emitted instead. A null feature state fails
            // the cast.
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val flow: Flow = if ((savedSecond as FeatureState).isEnabled) {
                            (target as OffersLoader).repository.offers
                        } else {
                            SimpleFlow(NoOffers, 2)
                        }
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 25: anything but a success, including null, Loading and errors, yields a
            // single ErrorResult about the missing vin. A success maps the repository's
            // subscriptions and backs them with its cache, a refresh callback and a fetch request
            // built from the state. The result then passes through FlowUtils.distinctUntilChanged.
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val state = savedSecond as DataResult?
                        val flow: Flow
                        if (state !is SuccessResult) {
                            flow = SimpleFlow(ErrorResult(Exception("Missing selected vehicle vin")), 2)
                        } else {
                            val loader = target as SubscriptionsLoader
                            val repository = loader.repository as SubscriptionsRepositoryImpl
                            val subscriptions = repository.subscriptions
                            flow = FlowUtils.distinctUntilChanged(CachedFlows.withCache(FlowMapper(subscriptions, 12), repository.cache,
                                RefreshCallback(loader, 7), FetchSubscriptionsRequest(loader, state, null)))
                        }
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 26 runs in handleChargersState, which keeps its own label steps on this
            // instance.
            26 -> handleChargersState(result)
            // Variant 27 collects the places list source into a forwarding collector rather than
            // through emitAll. That collector also receives the list in savedSecond, which may be
            // null.
            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val items = savedSecond as List<*>?
                        val flow = FlowConversions.toFlow((target as PlacesListLoader).source) as Flow
                        // Label is set before collecting, so a resume after suspension just
                        // finishes.
                        label = 1
                        FlowUtils.ensureActive(collector)
                        var collected = flow.collect(ListForwardingCollector(16, collector, items), this)
                        if (collected !== suspended) collected = Unit
                        if ((if (collected !== suspended) Unit else collected) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Variant 28 runs in handleSessionState, which uses labels 0 to 2 on this instance.
            28 -> handleSessionState(result)
            else -> {
                // Variant 29, which invoke assigns to every number outside 0..28. A success
                // holding vehicle info streams vehicle info by vin through the request runner. An
                // ErrorResult is re-emitted, and other states throw.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = savedFirst as FlowCollector
                        val state = savedSecond as DataResult?
                        val flow: Flow
                        if (state is SuccessResult) {
                            val vehicle = state.value as VehicleInfo
                            val repository = (target as VehicleInfoLoader).repository
                            val vin = vehicle.vin
                            flow = repository.requestRunner.stream(FetchVehicleInfoRequest(repository, vin, null))
                        } else {
                            if (state !is ErrorResult) throw NoWhenBranchMatchedException()
                            flow = SimpleFlow(state, 2)
                        }
                        label = 1
                        if (FlowUtils.emitAll(flow, collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
