/*
 * Packs many unrelated callbacks into one function object: the integer caseId, fixed at
 * construction, picks one of 29 bodies (cases 0 to 27 plus the else branch), and the three
 * captures supply the values that body needs. The bodies fall into a few groups: UI callbacks
 * (time picker, focus, image loading, layout), view-model factories that resolve a repository or
 * service from a ServiceLocator, navigation-graph and lazy-list builders, and state-machine
 * transition functions. A transition function maps an incoming Event to the next state object, or
 * to null when the machine stays where it is. Every body casts p1 and the captures to the types it
 * expects, so a caseId must be paired with captures of matching types or the cast throws
 * ClassCastException when invoked. The instance holds only read-only fields and keeps no state
 * between calls.
 */
package app.ui2

import actions.ActionDispatcherUnit
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import android.content.Context
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import app.backup.BackupFormState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import androidx.compose.ui.graphics.painter.Painter
import camera.CameraBindTask
import app.zendavo.order.OrderZendaVoViewModel
import app.zendavo.ZenreDorViewModel
import charging.CertificateData
import app.charging4.ChargerItem
import charging.ListItemsHolder
import app.pairing.continuations.ZendaVoRepository
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.common.util.concurrent.ListenableFuture
import app.ui9.ChargingScreenUtils
import common.LazyLog
import technology.veltenor.cat.genx.Logging
import common.ScenarioInputs
import app.booking2.ServiceBookingState
import app.batterycharging.CertificateItem
import components.ChargingListHeaders
import components.ItemContentType
import components.UnaryFunctionReference
import content.ChargerItemRow
import content.GenXErrorMessage
import content.PdfDownloadContent
import coupon.DependencyProvider
import coupons.presentation.CouponCodeUpdateAction
import coupons.presentation.CouponsFetchAction
import coupons.presentation.CouponsViewModel
import destinations.RouteContent
import destinations.StatefulRouteContent
import app.vehicle4.DispatchLambda
import statemachine2.DataEventFour
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import exchange.EventData
import app.maps.ui.LazyItemsBlock
import app.places3.FavouritesState
import flow.FlowActionDispatcher
import app.ui.screens2.PreviewLambdas
import guestlist.UserListItems
import app.session6.GuestUsersState
import java.time.Instant
import java.time.ZoneOffset
import app.ui4.LazyListItemContent
import logging.Loggable
import modedata.ModeTimeouts
import modedata.ModeValues
import modeflow.ModeChangedState
import modeflow.ModeIdleState
import modeflow.ModePausedState
import modeflow.ModeRequestMappings
import modeflow.ModeRequestedState
import modeflow.ModeStates
import modeflow.ModeStatusMappings
import modeflow.ModeTimedOutState
import modemapping.ModeScenarioMapping
import modemapping.ModeStatusMapping
import modestatus.ModeStatus
import app.compose3.buildQueryRoute
import app.compose3.buildRoutes
import app.onboarding.OnboardingUiState
import pairing.PairingRouteContent
import payment.PaymentForm
import app.payment.PaymentFormViewModel
import app.payment.PaymentFunctionReference
import app.payment.PaymentProvider
import app.payment.PaymentProviderSelection
import app.addressform.Address as Address2
import payment.api.PaymentService
import price.EnterPriceViewModel
import kola.pricing.ui.PriceSubmitLambda
import pricedata.PriceState
import app.registry.ServiceLocator
import scenariodata.ScenarioTimeouts
import meb.data.MEBStateValues
import scenarioflow.ActionDispatcher
import app.di.modules5.HistoryScenarioState
import app.di.modules5.InitialState
import app.events.getSourceType
import app.di.modules5.ChangeScenarioState
import app.di.modules5.TargetScenarioState
import scenarioflow.ScenarioTimedOutState
import sessiondata.SessionTimeouts
import sessiondata.SessionValues
import sessionflow.ScenarioState
import sessionflow.SessionChangedState
import sessionflow.SessionPausedState
import sessionflow.SessionRequestedState
import sessionflow.SessionStates
import sessionflow.SessionTimedOutState
import sessionmapping.SessionScenarioMapping
import sessionmapping.SessionStatusMapping
import sessionstatus.SessionStatus
import sheet.HeightMode
import app.textfield.IconLayoutState
import subscription.SubscriptionRepository
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager
import technology.veltenor.cat.genx.protocol.Address
import app.map.search.TripPlannerState
import vehicle.VehicleState
import app.chargingstation.api.ChargingStationRepository
import app.drive.ui.ActionHandler
import wallboxui.CardFunctionReference
import app.charging7.FunctionDispatcher
import app.charging7.SessionViewModel

/**
 * One function object shared by several lambdas; [caseId] selects the body that runs
 * and the three captures hold the values that body closed over.
 */
class MultiCaseLambda : (Any?) -> Any? {
    /**
     * Chooses the branch of invoke; any value outside 0 to 27 falls through to the else branch,
     * which fills a favourites list.
     */
    val caseId: Int
    /**
     * The captures are typed Any? so one class can carry differing value types; what each one
     * holds depends entirely on caseId, and the same slot can be a callback in one case and a
     * state object in another.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?

    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, caseId: Int) {
        // Stores the captures in parameter order; the only ordering rule across all three
        // constructors is that each argument lands in the field of the same name.
        this.caseId = caseId
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * A second overload whose middle parameter is typed Function1, which gives it a signature
     * distinct from the first constructor; the callback passed there ends up in thirdCapture even
     * though it is the second argument.
     */
    constructor(firstCapture: Any?, thirdCapture: Function1<*, *>?, secondCapture: Any?, caseId: Int) {
        this.caseId = caseId
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
    }

    /**
     * A third overload that puts the Function1 first, again only to keep signatures distinct;
     * whichever constructor is used, invoke reads the fields by name, so the argument order here
     * has no effect on behaviour.
     */
    constructor(thirdCapture: Function1<*, *>?, firstCapture: Any?, secondCapture: Any?, caseId: Int) {
        this.caseId = caseId
        this.thirdCapture = thirdCapture
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Casts to function types such as (Any?) -> Any? cannot check their parameter and return types
     * at run time, so a capture of the wrong arity or type only fails when it is actually called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // p1 is the selected date in epoch milliseconds; reading it at UTC keeps the calendar day
        // the same as the one that was picked, whatever the device's time zone. For example,
        // 86_400_000 ms is exactly one day after the epoch, so it always gives epoch day 1, with
        // no shift to the day before in zones west of UTC.
        0 -> {
            val selection = p1 as Long
            val time = Instant.ofEpochMilli(selection).atOffset(ZoneOffset.UTC)
            val date = time.toLocalDate()
            // The clock style follows the device's 24-hour setting, which is read from the Context
            // in firstCapture.
            val timeFormat =
                if (DateFormat.is24HourFormat(firstCapture as Context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
            val timePicker = MaterialTimePicker.Builder()
                .setTimeFormat(timeFormat)
                .build()
            // The listener receives the picker, the chosen date and the callback in thirdCapture,
            // so the date chosen in the earlier step travels to whatever runs when the time is
            // confirmed.
            val listener = TimeSelectListener(
                timePicker,
                date,
                thirdCapture as (Any?) -> Any?
            )
            // The listener is attached before show, so a confirmation can never happen before the
            // listener is in place; the dialog's other buttons have no listener here.
            timePicker.addOnPositiveButtonClickListener(listener)
            // secondCapture must be a FragmentManager; the tag names the dialog fragment within
            // that manager.
            timePicker.show(
                secondCapture as FragmentManager,
                "SERVICE_BOOK_TIME_PICKER"
            )
            Unit
        }

        // Focus is cleared first, so any pending text input is closed before the callback in
        // thirdCapture receives the backup name taken from the BackupFormState in secondCapture.
        1 -> {
            (firstCapture as FocusManager).clearFocus()
            (thirdCapture as (Any?) -> Any?).invoke((secondCapture as BackupFormState).backupName)
            Unit
        }

        // Routes an image-loading state to one of three optional callbacks: Loading goes to
        // thirdCapture, Success to firstCapture and Error to secondCapture. A null callback is
        // skipped, and Empty is deliberately ignored.
        2 -> {
            val state = p1 as AsyncImagePainter.State
            if (state is AsyncImagePainter.State.Loading) {
                val callback = thirdCapture as ((Any?) -> Any?)?
                callback?.invoke(state)
            } else if (state is AsyncImagePainter.State.Success) {
                val callback = firstCapture as ((Any?) -> Any?)?
                callback?.invoke(state)
            } else if (state is AsyncImagePainter.State.Error) {
                val callback = secondCapture as ((Any?) -> Any?)?
                callback?.invoke(state)
            } else if (state !is AsyncImagePainter.State.Empty) {
                // Any State subtype other than the four known ones throws, which keeps the
                // dispatch exhaustive in the same way a when expression over a sealed type would.
                throw NoWhenBranchMatchedException()
            }
            Unit
        }

        // Rewrites a loading state to show substitute painters. Loading uses firstCapture, an
        // error whose cause is NullRequestDataException uses secondCapture, and any other error
        // uses thirdCapture. Success and Empty, and any case whose painter is null, are returned
        // unchanged.
        3 -> {
            var returned = p1 as AsyncImagePainter.State
            if (returned is AsyncImagePainter.State.Loading) {
                val painter = firstCapture as Painter?
                if (painter != null) {
                    returned = AsyncImagePainter.State.Loading(painter)
                }
            } else if (returned is AsyncImagePainter.State.Error) {
                // The original result is kept in the rebuilt Error state, so only the painter
                // changes and the throwable and request stay available to later handlers.
                val result = returned.result
                // A NullRequestDataException means the request had no data to load, so this is the
                // one error that gets its own painter, separate from real load failures.
                if (result.throwable is NullRequestDataException) {
                    val painter = secondCapture as Painter?
                    if (painter != null) {
                        returned = AsyncImagePainter.State.Error(painter, result)
                    }
                } else {
                    val painter = thirdCapture as Painter?
                    if (painter != null) {
                        returned = AsyncImagePainter.State.Error(painter, result)
                    }
                }
            }
            returned
        }

        // A view-model factory: p1 is the ServiceLocator. The resolved DependencyProvider is
        // shared by the fetch and update actions, so both act on the same instance, and the three
        // no-argument callbacks are passed to the view model in capture order first, second,
        // third.
        4 -> {
            val serviceLocator = p1 as ServiceLocator
            val repository =
                serviceLocator.resolve(DependencyProvider::class) as DependencyProvider
            val fetchAction = CouponsFetchAction(repository, null)
            val updateAction = CouponCodeUpdateAction(repository, null)
            CouponsViewModel(
                fetchAction,
                updateAction,
                firstCapture as () -> Unit,
                secondCapture as () -> Unit,
                thirdCapture as () -> Unit
            )
        }

        // Transition function for the initial scenario state. firstCapture is the
        // HistoryScenarioState used for logging, secondCapture is the current scenario and
        // thirdCapture holds the values carried into the next state. A null result means no
        // transition.
        5 -> {
            val event = p1 as Event
            val state = secondCapture as parking.DriveState
            val values = thirdCapture as MEBStateValues
            // A DataEventTwo reports the scenario actually in effect; a new HistoryScenarioState
            // is produced only when it differs from the current one, so repeated reports of the
            // same scenario cause no state churn.
            if (event is DataEventTwo) {
                val dataEvents = firstCapture as HistoryScenarioState
                dataEvents.logInput(event, dataEvents.tag)
                val scenario = ServiceBookingState.scenarioOf(event)
                if (state != scenario) {
                    HistoryScenarioState(scenario, values)
                } else {
                    null
                }
            } else if (event is DataEventThree) {
                // A DataEventThree is a request; it counts only when its source type is listed in
                // InitialState.changeEvents. If it does, a ChangeScenarioState records both the
                // requested scenario and the one being left.
                if (InitialState.changeEvents.contains(getSourceType(event))) {
                    val scenario = ScenarioInputs.requestedScenario(event)
                    if (state != scenario) {
                        ChangeScenarioState(scenario, state, values)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }

        // Transition function while a scenario change is pending. secondCapture (state) is the
        // scenario being left and thirdCapture (state2) is the requested target.
        6 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as ChangeScenarioState
            val state = secondCapture as parking.DriveState
            val state2 = thirdCapture as parking.DriveState
            // Reported scenarios are resolved in order. Returning to state ends the change in
            // history, any scenario other than state2 starts a new target, and reaching state2
            // itself yields null here. For example, with state A and target B: a report of A gives
            // HistoryScenarioState(A), C gives TargetScenarioState(C, A), and B gives null.
            if (event is DataEventTwo) {
                dataEvents.logInput(event, dataEvents.tag)
                val scenario = ServiceBookingState.scenarioOf(event)
                if (scenario == state) {
                    HistoryScenarioState(scenario, dataEvents.values)
                } else if (scenario != state2) {
                    TargetScenarioState(scenario, state, dataEvents.values)
                } else {
                    null
                }
            } else if (event is DataEventThree) {
                // A new accepted request equal to the pending target finishes in history. A
                // request for any third scenario builds TargetScenarioState with the target first
                // and the request second. A request to go back to state yields null.
                if (InitialState.changeEvents.contains(getSourceType(event))) {
                    val scenario = ScenarioInputs.requestedScenario(event)
                    if (state2 == scenario) {
                        HistoryScenarioState(state2, dataEvents.values)
                    } else if (state != scenario) {
                        TargetScenarioState(state2, scenario, dataEvents.values)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else if (event is DataEventFour) {
                // The timeout check uses >=, so an elapsed time exactly equal to
                // ScenarioTimeouts.pendingTimeout already ends the wait in ScenarioTimedOutState
                // for the target scenario.
                if (event.elapsed >= ScenarioTimeouts.pendingTimeout) {
                    ScenarioTimedOutState(state2, dataEvents.values)
                } else {
                    null
                }
            } else {
                null
            }
        }

        // Adds two destinations to the NavGraphBuilder passed as p1: a fixed overview route whose
        // content gets the callback in thirdCapture, then a PDF download route that takes an id
        // argument.
        7 -> {
            val navGraphBuilder = p1 as NavGraphBuilder
            val function1 = thirdCapture as (Any?) -> Any?
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                "/overview",
                null,
                null,
                null,
                null,
                null,
                composableLambdaInstance(-1234359273, true, RouteContent(1, function1)),
                126
            )
            val downloadFileUseCaseFactory = firstCapture as (Any?, Any?) -> Any?
            val goBack = secondCapture as () -> Unit
            // The same base path and key are given to both helpers, so the route pattern and its
            // argument list describe the same id parameter; changing one without the other would
            // break matching.
            val selectedPdfUrl = buildQueryRoute("/pdfDownload", "id")
            val arguments = buildRoutes("/pdfDownload", "id")
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                selectedPdfUrl,
                arguments,
                null,
                null,
                null,
                null,
                composableLambdaInstance(897239037, true, PdfDownloadContent(
                        3,
                        goBack,
                        downloadFileUseCaseFactory
                    )),
                124
            )
            Unit
        }

        // Fills a lazy list from the ListItemsHolder in firstCapture: a certificates section
        // followed by a chargers section. Each section header is added only when its source list
        // is non-empty.
        8 -> {
            val listInstance = p1 as b0.e_2
            val listInstance2 = firstCapture as ListItemsHolder
            if (listInstance2.certificates.isNotEmpty()) {
                b0.e_2.n(listInstance, null, ChargingListHeaders.certificatesHeader, 3)
            }

            // The first flag is false only for index 0, so every row except the first is told it
            // follows another row. Each row's click is wrapped in a DispatchLambda together with
            // the callback in thirdCapture and that certificate.
            listInstance2.certificates.forEachIndexed { i, element ->
                val certificate = element as CertificateData
                val function1 = thirdCapture as (Any?) -> Any?
                val composed = ComposableLambda(
                    CertificateItem(
                        i != 0,
                        DispatchLambda(
                            12,
                            function1,
                            certificate
                        ), certificate, i
                    ), true, -807632775
                )
                b0.e_2.n(listInstance, null, composed, 3)
            }

            val chargers = listInstance2.chargers
            if (chargers.isNotEmpty()) {
                b0.e_2.n(listInstance, null, ChargingListHeaders.chargersHeader, 3)
            }

            // Chargers are filtered by isVisible before indexing, so i counts only visible
            // chargers and the first visible one gets the false flag; the header check above uses
            // the unfiltered list. Clicks go to the callback in secondCapture.
            chargers.filter { charger -> (charger as ChargerItem).isVisible }.forEachIndexed { i, element ->
                val charger = element as ChargerItem
                val function12 = secondCapture as (Any?) -> Any?
                val composed = ComposableLambda(
                    ChargerItemRow(
                        i != 0,
                        DispatchLambda(
                            13,
                            function12,
                            charger
                        ), charger, 3
                    ), true, 1802472969
                )
                b0.e_2.n(listInstance, null, composed, 3)
            }
            Unit
        }

        // A null error means the operation succeeded, so nothing is logged; otherwise the message
        // combines the channel bytes, the address and the Loggable from the captures with the
        // error.
        9 -> {
            val genXError = p1 as GenXError?
            if (genXError != null) {
                val channel = secondCapture as ByteArray
                val cloudAddress = thirdCapture as Address
                val cloud = firstCapture as Loggable
                LazyLog.log(
                    cloud, GenXErrorMessage(
                        channel,
                        cloudAddress,
                        cloud,
                        genXError,
                        4
                    )
                )
            }
            Unit
        }

        // Session transition from the ScenarioState in firstCapture, with secondCapture as the
        // current scenario and thirdCapture as the values to carry forward.
        10 -> {
            val event = p1 as Event
            val state = secondCapture as VehicleState
            val values = thirdCapture as SessionValues
            if (event is DataEventTwo) {
                val dataEvents = firstCapture as ScenarioState
                dataEvents.logInput(event, dataEvents.logger, dataEvents.tag)
                // The abort-resumable status is checked before any scenario comparison, so a pause
                // wins even if the reported scenario also changed; the paused state remembers
                // lastScenario so it can be resumed later.
                if (SessionStatusMapping.statusOf(event) == SessionStatus.ABORTED_RESUMING_POSSIBLE) {
                    SessionPausedState(state, dataEvents.lastScenario, values)
                } else {
                    val scenario = SessionScenarioMapping.scenarioOf(event)
                    if (state != scenario) {
                        val logger = dataEvents.logger
                        // Logging is optional, since a null logger just skips the message; the
                        // transition to SessionChangedState happens either way.
                        if (logger != null) {
                            Logging.log(
                                logger,
                                "currentScenarioOption changed to " + scenario.name
                            )
                        }
                        SessionChangedState(scenario, values)
                    } else {
                        null
                    }
                }
            } else if (event is DataEventThree) {
                // Only request types in SessionStates.acceptedRequests lead anywhere. The
                // requested scenario is not compared with the current one, so a request for the
                // scenario already active still produces a SessionRequestedState.
                if (SessionStates.acceptedRequests.contains(ScenarioInputs.requestType(event))) {
                    val scenario = ScenarioInputs.requestedScenario(event)
                    SessionRequestedState(state, scenario, values)
                } else {
                    null
                }
            } else {
                null
            }
        }

        // Transition out of a paused session. thirdCapture (state2) is the scenario to resume, and
        // it is the one requested in both branches rather than anything read from the event.
        11 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as SessionPausedState
            val state = secondCapture as VehicleState
            val state2 = thirdCapture as VehicleState
            if (event is DataEventTwo) {
                dataEvents.logInput(event, dataEvents.logger, dataEvents.tag)
                // Only READY_TO_START resumes; any other reported status leaves the session
                // paused.
                if (SessionStatusMapping.statusOf(event) == SessionStatus.READY_TO_START) {
                    SessionRequestedState(state, state2, dataEvents.values)
                } else {
                    null
                }
            } else if (event is DataEventThree &&
                SessionStates.acceptedRequests.contains(ScenarioInputs.requestType(event))
            ) {
                SessionRequestedState(state, state2, dataEvents.values)
            } else {
                null
            }
        }

        // Transition while a session request is pending; secondCapture is the current scenario.
        12 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as SessionRequestedState
            val state = secondCapture as VehicleState
            if (event is DataEventTwo) {
                dataEvents.logInput(event, dataEvents.logger, dataEvents.tag)
                if (SessionStatusMapping.statusOf(event) == SessionStatus.ABORTED_RESUMING_POSSIBLE) {
                    // thirdCapture is read only on this path, as the scenario the paused state
                    // should resume.
                    val state2 = thirdCapture as VehicleState
                    SessionPausedState(state, state2, dataEvents.values)
                } else {
                    val scenario = SessionScenarioMapping.scenarioOf(event)
                    if (state != scenario) {
                        SessionChangedState(scenario, dataEvents.values)
                    } else {
                        null
                    }
                }
            } else if (event is DataEventFour) {
                // As with the other timeouts, >= means reaching SessionTimeouts.requestTimeout
                // exactly already counts as timed out.
                if (event.elapsed >= SessionTimeouts.requestTimeout) {
                    SessionTimedOutState(state, dataEvents.values)
                } else {
                    null
                }
            } else {
                null
            }
        }

        // Payment form factory. Each reference wraps a suspend method of the resolved
        // PaymentService by its name and JVM signature, so the view model calls the service
        // without holding it directly. The Address comes from firstCapture.
        13 -> {
            val serviceLocator = p1 as ServiceLocator
            val paymentService =
                serviceLocator.resolve(PaymentService::class) as PaymentService
            val providersReference = UnaryFunctionReference(
                1,
                paymentService,
                PaymentService::class.java,
                "getAvailablePaymentProviders",
                "getAvailablePaymentProviders-IoAF18A(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                25
            )
            val initReference = PaymentFunctionReference(
                2,
                paymentService,
                PaymentService::class.java,
                "initAddOrReplacePayment",
                "initAddOrReplacePayment-gIAlu-s(Lcariad/charging/multicharge/common/presentation/payment/models/PaymentAddOrReplaceInitRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                0
            )
            val completeReference = PaymentFunctionReference(
                2,
                paymentService,
                PaymentService::class.java,
                "completeAddOrReplacePayment",
                "completeAddOrReplacePayment-gIAlu-s(Lcariad/charging/multicharge/common/presentation/payment/models/PaymentAddOrReplaceCompleteRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                1
            )
            val function1 = thirdCapture as (Any?) -> Any?
            val function0 = secondCapture as () -> Unit
            PaymentFormViewModel(
                firstCapture as Address2,
                function1,
                function0,
                providersReference,
                initReference,
                completeReference
            )
        }

        // p1 is ignored: when a provider is already chosen (firstCapture is non-null) the payment
        // form in thirdCapture is returned, otherwise the provider selection in secondCapture.
        14 -> {
            if (firstCapture as PaymentProvider? != null) {
                thirdCapture as PaymentForm
            } else {
                secondCapture as PaymentProviderSelection
            }
        }

        // Price entry factory. The price text in secondCapture is fixed into the submit action
        // when the action is built, while the string in thirdCapture goes to the view model
        // together with the PriceState in firstCapture.
        15 -> {
            val serviceLocator = p1 as ServiceLocator
            val repository =
                serviceLocator.resolve(SubscriptionRepository::class) as SubscriptionRepository
            val price = secondCapture as String
            val submitAction = PriceSubmitLambda(repository, price, null)
            EnterPriceViewModel(
                firstCapture as PriceState,
                thirdCapture as String,
                submitAction
            )
        }

        // Charging session factory. The station id in firstCapture is passed both to the load
        // action and to the ActionDispatcher, so loading and dispatching act on the same station
        // of the resolved repository.
        16 -> {
            val serviceLocator = p1 as ServiceLocator
            val repo =
                serviceLocator.resolve(ChargingStationRepository::class) as ChargingStationRepository
            val id = firstCapture as String
            val loadAction = FunctionDispatcher(repo, id, null)
            // Start and stop are exposed as references to repository suspend methods, identified
            // by name and JVM signature; renaming those methods would break the references.
            val startReference = PaymentFunctionReference(
                2,
                repo,
                ChargingStationRepository::class.java,
                "startCharging",
                "startCharging-gIAlu-s(Lcariad/charging/multicharge/kitten/wallboxes/models/StartChargingSessionRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                6
            )
            val stopReference = PaymentFunctionReference(
                2,
                repo,
                ChargingStationRepository::class.java,
                "stopCharging",
                "stopCharging-gIAlu-s(Lcariad/charging/multicharge/kitten/wallboxes/models/StopChargingSessionRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                7
            )
            val dispatcher = ActionDispatcher(21, repo, id)
            val handler = ActionHandler(repo, 0)
            val function1 = thirdCapture as (Any?) -> Any?
            val function12 = secondCapture as (Any?) -> Any?
            SessionViewModel(
                loadAction,
                function1,
                function12,
                startReference,
                stopReference,
                dispatcher,
                handler
            )
        }

        // Camera preview setup. The view is built from the Context in p1 and returned at once; the
        // CameraBindTask is handed to the provider future with the main executor, so binding to
        // the lifecycle in secondCapture happens later, on the main thread.
        17 -> {
            val ctx = p1 as Context
            val cameraProviderFuture = firstCapture as ListenableFuture<*>
            val lifecycleOwner = secondCapture as LifecycleOwner
            val analyzer = thirdCapture as E0.C_2
            val view = Q.k(ctx)
            val mainExecutor = ContextCompat.getMainExecutor(ctx)
            cameraProviderFuture.a(
                mainExecutor,
                CameraBindTask(cameraProviderFuture, lifecycleOwner, view, mainExecutor, analyzer, 2)
            )
            view
        }

        // Mode transition from the idle state. It follows the session idle logic, using the
        // ModeIdleState in firstCapture for logging and lastScenario.
        18 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as ModeIdleState
            val state = secondCapture as VehicleState
            val values = thirdCapture as ModeValues
            if (event is DataEventTwo) {
                dataEvents.logInput(event, dataEvents.logger, dataEvents.tag)
                // The abort-resumable status wins over a scenario change, exactly as in the
                // session machine.
                if (ModeStatusMapping.statusOf(event) == ModeStatus.ABORTED_RESUMING_POSSIBLE) {
                    ModePausedState(state, dataEvents.lastScenario, values)
                } else {
                    val scenario = ModeScenarioMapping.scenarioOf(event)
                    if (state != scenario) {
                        val logger = dataEvents.logger
                        if (logger != null) {
                            Logging.log(
                                logger,
                                "currentScenarioOption changed to " + scenario.name
                            )
                        }
                        ModeChangedState(scenario, values)
                    } else {
                        null
                    }
                }
            } else if (event is DataEventThree) {
                if (ModeStates.acceptedRequests.contains(ScenarioInputs.requestType(event))) {
                    val scenario = ScenarioInputs.requestedScenario(event)
                    ModeRequestedState(state, scenario, values)
                } else {
                    // An unaccepted request can still pause the mode. A null request type maps to
                    // -1, so it never matches and the result is null.
                    val requestType = ScenarioInputs.requestType(event)
                    // The mapping table gives 1 for the request type that pauses the mode.
                    if ((if (requestType == null) -1 else ModeRequestMappings.byRequestType[requestType.ordinal]) == 1) {
                        ModePausedState(state, dataEvents.lastScenario, values)
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        }

        // Transition out of a paused mode. The reported status is looked up in
        // ModeStatusMappings.byStatus by its ordinal; an entry of 1 resumes into
        // ModeRequestedState with the scenario in thirdCapture, and any other entry keeps the
        // pause.
        19 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as ModePausedState
            val state = secondCapture as VehicleState
            val state2 = thirdCapture as VehicleState
            if (event is DataEventTwo) {
                dataEvents.logInput(event, dataEvents.logger, dataEvents.tag)
                val status = ModeStatusMapping.statusOf(event)
                when (ModeStatusMappings.byStatus[status.ordinal]) {
                    1 -> ModeRequestedState(state, state2, dataEvents.values)
                    else -> null
                }
            } else if (event is DataEventThree &&
                ModeStates.acceptedRequests.contains(ScenarioInputs.requestType(event))
            ) {
                ModeRequestedState(state, state2, dataEvents.values)
            } else {
                null
            }
        }

        // Transition while a mode request is pending, mirroring the session request logic with the
        // mode types and ModeTimeouts.requestTimeout.
        20 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as ModeRequestedState
            val state = secondCapture as VehicleState
            if (event is DataEventTwo) {
                dataEvents.logInput(event, dataEvents.logger, dataEvents.tag)
                if (ModeStatusMapping.statusOf(event) == ModeStatus.ABORTED_RESUMING_POSSIBLE) {
                    val state2 = thirdCapture as VehicleState
                    ModePausedState(state, state2, dataEvents.values)
                } else {
                    val scenario = ModeScenarioMapping.scenarioOf(event)
                    if (state != scenario) {
                        ModeChangedState(scenario, dataEvents.values)
                    } else {
                        null
                    }
                }
            } else if (event is DataEventFour) {
                if (event.elapsed >= ModeTimeouts.requestTimeout) {
                    ModeTimedOutState(state, dataEvents.values)
                } else {
                    null
                }
            } else {
                null
            }
        }

        // Registers the nine onboarding destinations on the NavGraphBuilder in p1, in the order
        // shown; every screen gets the callback in thirdCapture.
        21 -> {
            val navGraphBuilder = p1 as NavGraphBuilder
            val function1 = thirdCapture as (Any?) -> Any?
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                "PRIVORIO_ONBOARDING_SELECTION",
                null,
                null,
                null,
                null,
                null,
                composableLambdaInstance(760442396, true, RouteContent(2, function1)),
                126
            )
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                "PRIVORIO_ONBOARDING_PAIRING_OPTIONS",
                null,
                null,
                null,
                null,
                null,
                composableLambdaInstance(-345855867, true, RouteContent(3, function1)),
                126
            )
            // The pairing screen also receives the OnboardingUiState, and the pairing, name,
            // automatic-update and authentication screens share the same MutableState from
            // secondCapture, so a value written on one of these screens is seen by the others.
            val onboardingState = firstCapture as OnboardingUiState
            val state = secondCapture as MutableState<*>
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                "PRIVORIO_ONBOARDING_PAIRING",
                null,
                null,
                null,
                null,
                null,
                composableLambdaInstance(-2002964124, true, PairingRouteContent(4, onboardingState, state, function1, false)),
                126
            )
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                "PRIVORIO_ONBOARDING_PAIR_SUCCESS",
                null,
                null,
                null,
                null,
                null,
                composableLambdaInstance(634894915, true, RouteContent(4, function1)),
                126
            )
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                "PRIVORIO_ONBOARDING_NAME",
                null,
                null,
                null,
                null,
                null,
                composableLambdaInstance(-1022213342, true, StatefulRouteContent(function1, state, 5)),
                126
            )
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                "PRIVORIO_ONBOARDING_AUTOMATIC_UPDATE",
                null,
                null,
                null,
                null,
                null,
                composableLambdaInstance(1615645697, true, StatefulRouteContent(function1, state, 6)),
                126
            )
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                "PRIVORIO_ONBOARDING_AUTHENTICATION",
                null,
                null,
                null,
                null,
                null,
                composableLambdaInstance(-41462560, true, StatefulRouteContent(function1, state, 7)),
                126
            )
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                "PRIVORIO_ONBOARDING_ADD_CHARGING_CARD",
                null,
                null,
                null,
                null,
                null,
                composableLambdaInstance(-1698570817, true, RouteContent(5, function1)),
                126
            )
            ChargingScreenUtils.addScreen(
                navGraphBuilder,
                "PRIVORIO_ONBOARDING_ONBOARDING_SUCCESS",
                null,
                null,
                null,
                null,
                null,
                composableLambdaInstance(939288222, true, RouteContent(6, function1)),
                126
            )
            Unit
        }

        // Order view-model factory. The init and complete steps are references to repository
        // suspend methods, and the two no-argument callbacks and the text come from first, second
        // and third capture in that order.
        22 -> {
            val serviceLocator = p1 as ServiceLocator
            val cardRepo =
                serviceLocator.resolve(ZendaVoRepository::class) as ZendaVoRepository
            val initReference = CardFunctionReference(
                1,
                cardRepo,
                ZendaVoRepository::class.java,
                "initOrderZendaVo",
                "initOrderZendaVo-IoAF18A(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                27
            )
            val completeReference = PaymentFunctionReference(
                2,
                cardRepo,
                ZendaVoRepository::class.java,
                "completeZendaVoOrder",
                "completeZendaVoOrder-gIAlu-s(Lcariad/charging/multicharge/kitten/zendavo/presentation/order/OrderZendaVoRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                11
            )
            val function0 = firstCapture as () -> Unit
            val function02 = secondCapture as () -> Unit
            val text = thirdCapture as String
            OrderZendaVoViewModel(
                initReference,
                completeReference,
                function0,
                function02,
                text
            )
        }

        // Card list view-model factory. One resolved repository backs the list, activate,
        // deactivate and add references as well as the card action, so all of them act on the same
        // instance.
        23 -> {
            val serviceLocator = p1 as ServiceLocator
            val cardRepo =
                serviceLocator.resolve(ZendaVoRepository::class) as ZendaVoRepository
            val listReference = FlowActionDispatcher(
                1,
                cardRepo,
                ZendaVoRepository::class.java,
                "getZenreDor",
                "getZenreDor-IoAF18A(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                13
            )
            val activateReference = PaymentFunctionReference(
                2,
                cardRepo,
                ZendaVoRepository::class.java,
                "activateZendaVo",
                "activateZendaVo-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                12
            )
            val deactivateReference = PaymentFunctionReference(
                2,
                cardRepo,
                ZendaVoRepository::class.java,
                "deactivateZendaVo",
                "deactivateZendaVo-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                13
            )
            val addReference = PaymentFunctionReference(
                2,
                cardRepo,
                ZendaVoRepository::class.java,
                "addZendaVo",
                "addZendaVo-gIAlu-s(Lcariad/charging/multicharge/kitten/zendavo/models/ZendaVoPostRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                14
            )
            val cardAction = ActionDispatcherUnit(cardRepo, 29)
            val function1 = thirdCapture as (Any?) -> Any?
            val function12 = secondCapture as (Any?) -> Any?
            val navigationObject = firstCapture as Eu.Q0_2<*>
            ZenreDorViewModel(
                function1,
                function12,
                listReference,
                activateReference,
                deactivateReference,
                addReference,
                cardAction,
                navigationObject
            )
        }

        // Forwards the EventData in p1 to KeyExchangeManager.handleEvent together with the manager
        // and both callbacks, and returns whatever that call returns.
        24 -> {
            val function0 = secondCapture as () -> Unit
            val eventData = p1 as EventData
            KeyExchangeManager.handleEvent(
                firstCapture as KeyExchangeManager,
                thirdCapture as (Any?) -> Any?,
                function0,
                eventData
            )
        }

        // Only gaining focus matters. When the TripPlannerState is ready, the action in
        // secondCapture runs; when it is not ready, focus is cleared at once so the field cannot
        // stay focused. Losing focus does nothing.
        25 -> {
            val focusState = p1 as FocusState
            val focused = focusState.isFocused
            val handler = firstCapture as TripPlannerState
            if (focused && handler.isReady) {
                (secondCapture as () -> Any?).invoke()
            } else if (focusState.isFocused && !handler.isReady) {
                (thirdCapture as FocusManager).clearFocus()
            }
            Unit
        }

        // Measures the laid-out component in p1, computes one Boolean and hands it to
        // secondCapture.
        26 -> {
            val layoutCoordinates = p1 as Z0.r_2
            val componentSize = ChargingScreenUtils.convert(
                Z0.a0_2.h(layoutCoordinates).Z(layoutCoordinates, true).b()
            )
            val handler = firstCapture as IconLayoutState
            // && binds tighter than ||, so the result is true when the size is above the
            // threshold, or when heightMode is Default, FullHeight or null and the MutableState in
            // thirdCapture holds true. For example, a size below the threshold with FullHeight and
            // true gives true, while any other heightMode gives false. When the size already
            // exceeds the threshold, the state is not read at all.
            val res =
                componentSize.compareTo(handler.threshold) > 0 || listOf(
                    HeightMode.Default,
                    HeightMode.FullHeight,
                    null
                ).contains(handler.heightMode) && (thirdCapture as MutableState<*>).value as Boolean
            (secondCapture as V.O_2).a(res)
            Unit
        }

        // Fills the guest list. While showPlaceholder is set, only the two placeholder items are
        // added. Otherwise the primary and then the secondary users each get a header and their
        // rows, but only when that list is non-null; an empty, non-null list still gets its
        // header.
        27 -> {
            val listInstance = p1 as b0.e_2
            val usersState = firstCapture as GuestUsersState
            if (!usersState.showPlaceholder) {
                val usersState2 = usersState.primaryUsers
                val scope = secondCapture as media.C_2
                val function1 = thirdCapture as (Any?) -> Any?
                if (usersState2 != null) {
                    b0.e_2.n(listInstance, null, PreviewLambdas.primaryHeader, 3)
                    val size = usersState2.size
                    val contentType = ItemContentType(
                        28,
                        usersState2
                    )
                    // One call adds size rows; the content type is built from the list, and the
                    // last UserListItems flag is true for primary users and false for secondary
                    // ones.
                    listInstance.o(
                        size,
                        null,
                        contentType,
                        composableLambdaInstance(-1091073711, true, UserListItems(
                                usersState2,
                                scope,
                                function1,
                                true
                            ))
                    )
                }
                val items = usersState.secondaryUsers
                if (items != null) {
                    b0.e_2.n(listInstance, null, PreviewLambdas.secondaryHeader, 3)
                    val size3 = items.size
                    val secondContentType = ItemContentType(
                        28,
                        items
                    )
                    listInstance.o(
                        size3,
                        null,
                        secondContentType, composableLambdaInstance(-1091073711, true, UserListItems(
                                items,
                                scope,
                                function1,
                                false
                            ))
                    )
                }
            } else {
                b0.e_2.n(listInstance, null, PreviewLambdas.placeholderHeader, 3)
                b0.e_2.n(listInstance, null, PreviewLambdas.placeholderContent, 3)
            }
            Unit
        }

        else -> {
            // Fallback case: adds one row per favourite from the FavouritesState in firstCapture.
            // Each row's content receives the callbacks in third and then second capture order.
            val listInstance = p1 as b0.e_2
            val favouritesState = firstCapture as FavouritesState
            val items = favouritesState.favourites
            val itemCount = items.size
            val composed = LazyItemsBlock(0, items)
            val block = ComposableLambda(
                LazyListItemContent(
                    items,
                    thirdCapture as (Any?) -> Any?,
                    secondCapture as (Any?) -> Any?, 1
                ), true, -1091073711
            )
            listInstance.o(itemCount, null, composed, block)
            Unit
        }
    }
}
