/*
 * Builds objects for a Koin container from one Function2 whose integer id picks the branch. Each
 * branch casts its two arguments to Scope and ParametersHolder, fetches every constructor
 * dependency with scope.get, and returns a new instance. Branches depend on one another through
 * the scope, so resolving one type can run several others. For example, StateFlowLauncher needs
 * FormRequestBuilder, which needs ValidityCollector, which needs ValidationCollector. Navigation
 * actions wrap ParkingNavigator, the parking view models gather navigation, action and string
 * dependencies, and most booking helpers wrap a single BookingState. No state is kept besides id.
 */
package app.di26

import app.resources.StringResource
import app.action.ReadBAction
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.booking3.ObstacleArea as BookingState
import app.booking3.ChargeLimitUpdater
import app.booking3.ContainsChecker
import app.booking3.CountGetter
import app.booking3.DateRequiredChecker
import app.booking3.FormRequestBuilder
import app.booking3.ItemsGetter
import app.booking3.LabelGetter
import app.booking3.LocaleUpdater
import app.booking3.MenuGetter
import app.booking3.MenuUpdater
import app.booking3.PositionCalculator
import app.booking3.QuerySearcher
import app.booking3.SelectedPageGetter
import app.booking3.SelectedPageUpdater
import app.booking3.StateCollector
import app.booking3.StateFlowLauncher
import app.booking3.StateReset
import app.booking3.TimeRequiredChecker
import app.booking3.TitleGetter
import app.booking3.ValidationCollector
import app.booking3.ValidityCollector
import app.booking3.ViewModelHost as Validator
import app.cache2.AppContext
import app.dispatch8.ActionInvoker
import app.events.EventHandler
import app.locale.LocaleApplier
import app.locale.LocaleStateHandler
import app.locale.PreferredLanguageStore
import org.koin.core.parameter.ParametersHolder
import app.parking.data.NavigateUp
import app.parking.data.OpenLicensePlate
import app.parking.data.OpenMapParking
import app.parking.data.OpenEvraNexSessionDetail
import app.parking.data.MeldeNorFlags as ParkingNavigator
import app.parking.data.PlateFlowProvider
import app.parking2.FlowCollectorRunner
import app.parking2.ModelGetter
import app.parking2.EvraNexRouter
import app.parking2.ScopedLaunchAction
import app.parking2.SessionStartAction
import org.koin.core.scope.Scope
import app.services2.TripStore
import parking.ParkingHistoryViewModel
import parking.ParkingReceiptViewModel
import parking.ParkingSessionViewModel
import parking.EvraNexViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// One class for many dependency definitions; id selects which object is built.
class DefinitionFactory(arity: Int, val id: Int) : Lambda<Any>(arity), Function2<Any, Any, Any> {
    /**
     * Each call returns a freshly constructed object; whether the container reuses it is decided
     * where the definition is registered, not here. The declared return type is Any, so the caller
     * receives an untyped value and must cast it to the expected type.
     */
    override fun invoke(scope: Any, parameters: Any): Any {
        // Ids 0 to 21 and 23 to 28 each have their own branch. Every other value, including 22,
        // negatives and anything above 28, falls into else and builds a TripStore, so an unlisted
        // id yields a TripStore rather than an error.
        when (id) {
            0 -> {
                // These casts open every branch: a scope that is not a Scope, or parameters that
                // are not a ParametersHolder, throw ClassCastException before any dependency is
                // resolved.
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                // scope.get throws if the container has no definition for the requested type. Ids
                // 0, 1 and 2 all wrap ParkingNavigator, so they share one navigator only if the
                // scope hands back the same instance each time.
                val navigator = scope.get<ParkingNavigator>()
                return OpenLicensePlate(navigator as ParkingNavigator)
            }

            1 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val navigator = scope.get<ParkingNavigator>()
                return OpenMapParking(navigator as ParkingNavigator)
            }

            2 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val navigator = scope.get<ParkingNavigator>()
                return NavigateUp(navigator as ParkingNavigator)
            }

            3 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                // Ids 3 and 4 fetch the same six dependencies in the same order and differ only in
                // which view model they build. NavigateUp is the type id 2 builds, so this lookup
                // can also resolve ParkingNavigator.
                val modelGetter = scope.get<ModelGetter>()
                val router = scope.get<EvraNexRouter>()
                val navigateUp = scope.get<NavigateUp>()
                val actionInvoker = scope.get<ActionInvoker>()
                val actionExecutor = scope.get<ActionExecutor>()
                val strings = scope.get<StringResource>()
                // Arguments follow the constructor's parameter order. ModelGetter and
                // EvraNexRouter are not built by any branch of this factory.
                return ParkingHistoryViewModel(
                    modelGetter as ModelGetter,
                    router as EvraNexRouter,
                    navigateUp as NavigateUp,
                    actionInvoker as ActionInvoker,
                    actionExecutor as ActionExecutor,
                    strings as StringResource
                )
            }

            4 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val modelGetter = scope.get<ModelGetter>()
                val router = scope.get<EvraNexRouter>()
                val navigateUp = scope.get<NavigateUp>()
                val actionInvoker = scope.get<ActionInvoker>()
                val actionExecutor = scope.get<ActionExecutor>()
                val strings = scope.get<StringResource>()
                return ParkingSessionViewModel(
                    modelGetter as ModelGetter,
                    router as EvraNexRouter,
                    navigateUp as NavigateUp,
                    actionInvoker as ActionInvoker,
                    actionExecutor as ActionExecutor,
                    strings as StringResource
                )
            }

            5 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                // OpenEvraNexSessionDetail is resolved here but no branch of this factory builds
                // it, so another definition must supply it.
                val sessionDetail = scope.get<OpenEvraNexSessionDetail>()
                // SessionStartAction is also requested by id 6, so the receipt and EvraNex view
                // models share it only when the scope returns one instance for both.
                val flowRunner = scope.get<FlowCollectorRunner>()
                val sessionStart = scope.get<SessionStartAction>()
                val strings = scope.get<StringResource>()
                return ParkingReceiptViewModel(
                    sessionDetail as OpenEvraNexSessionDetail,
                    flowRunner as FlowCollectorRunner,
                    sessionStart as SessionStartAction,
                    strings as StringResource
                )
            }

            6 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                // OpenMapParking, resolved further down, is the type id 1 builds from
                // ParkingNavigator, so this branch can construct both before the view model
                // exists.
                val listenerInvoker = scope.get<ListenerInvoker>()
                val launchAction = scope.get<ScopedLaunchAction>()
                val plateFlow = scope.get<PlateFlowProvider>()
                val actionInvoker = scope.get<ActionInvoker>()
                val actionExecutor = scope.get<ActionExecutor>()
                val eventHandler = scope.get<EventHandler>()
                val sessionStart = scope.get<SessionStartAction>()
                val openMapParking = scope.get<OpenMapParking>()
                val strings = scope.get<StringResource>()
                // Nine dependencies are passed in the order EvraNexViewModel declares them; a
                // reordered constructor needs matching changes here.
                return EvraNexViewModel(
                    listenerInvoker as ListenerInvoker,
                    launchAction as ScopedLaunchAction,
                    plateFlow as PlateFlowProvider,
                    actionInvoker as ActionInvoker,
                    actionExecutor as ActionExecutor,
                    eventHandler as EventHandler,
                    sessionStart as SessionStartAction,
                    openMapParking as OpenMapParking,
                    strings as StringResource
                )
            }

            7 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                // Fourteen branches (7, 8, 9, 12 to 16, 18, 19 and 23 to 26) take only
                // BookingState. They read and write common booking state only if the scope returns
                // the same BookingState instance to each of them.
                val state = scope.get<BookingState>()
                return SelectedPageUpdater(state as BookingState)
            }

            8 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return MenuGetter(state as BookingState)
            }

            9 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return CountGetter(state as BookingState)
            }

            10 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                // Every dependency here except ValidityCollector is a one-argument BookingState
                // wrapper built by ids 8, 9, 16, 18 and 26. ValidityCollector (id 17) in turn
                // needs ValidationCollector (id 21), so one FormRequestBuilder lookup can run up
                // to seven branches of this factory.
                val validity = scope.get<ValidityCollector>()
                val menuGetter = scope.get<MenuGetter>()
                val countGetter = scope.get<CountGetter>()
                val titleGetter = scope.get<TitleGetter>()
                val labelGetter = scope.get<LabelGetter>()
                val selectedPageGetter = scope.get<SelectedPageGetter>()
                return FormRequestBuilder(
                    validity as ValidityCollector,
                    menuGetter as MenuGetter,
                    countGetter as CountGetter,
                    titleGetter as TitleGetter,
                    labelGetter as LabelGetter,
                    selectedPageGetter as SelectedPageGetter
                )
            }

            11 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                // FormRequestBuilder must be resolvable before StateFlowLauncher can be built.
                // Validator is also used by ids 21, 27 and 28, so all of them see one Validator
                // only if it is a shared instance.
                val builder = scope.get<FormRequestBuilder>()
                val validator = scope.get<Validator>()
                return StateFlowLauncher(builder as FormRequestBuilder, validator as Validator)
            }

            12 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return PositionCalculator(state as BookingState)
            }

            13 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return ContainsChecker(state as BookingState)
            }

            14 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return DateRequiredChecker(state as BookingState)
            }

            15 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return TimeRequiredChecker(state as BookingState)
            }

            16 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return TitleGetter(state as BookingState)
            }

            17 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                // ValidationCollector is the type id 21 builds, and id 21 needs only BookingState
                // and Validator, so this chain ends there without cycling back to
                // ValidityCollector.
                val validation = scope.get<ValidationCollector>()
                return ValidityCollector(state as BookingState, validation as ValidationCollector)
            }

            18 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return LabelGetter(state as BookingState)
            }

            19 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return ItemsGetter(state as BookingState)
            }

            20 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val stateHandler = scope.get<LocaleStateHandler>()
                val applier = scope.get<LocaleApplier>()
                val languageStore = scope.get<PreferredLanguageStore>()
                val state = scope.get<BookingState>()
                // Arguments go in the order handler, applier, language store, booking state.
                // LocaleStateHandler, LocaleApplier and PreferredLanguageStore are not built by
                // any branch of this factory.
                return LocaleUpdater(
                    stateHandler as LocaleStateHandler, applier as LocaleApplier,
                    languageStore as PreferredLanguageStore, state as BookingState
                )
            }

            21 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                val validator = scope.get<Validator>()
                return ValidationCollector(state as BookingState, validator as Validator)
            }

            23 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return StateReset(state as BookingState)
            }

            24 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return MenuUpdater(state as BookingState)
            }

            25 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return ChargeLimitUpdater(state as BookingState)
            }

            26 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val state = scope.get<BookingState>()
                return SelectedPageGetter(state as BookingState)
            }

            27 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val validator = scope.get<Validator>()
                val readAction = scope.get<ReadBAction>()
                // Ids 27 and 28 resolve identical Validator and ReadBAction dependencies in the
                // same order and differ only in the object returned.
                return StateCollector(validator as Validator, readAction as ReadBAction)
            }

            28 -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val validator = scope.get<Validator>()
                val readAction = scope.get<ReadBAction>()
                return QuerySearcher(validator as Validator, readAction as ReadBAction)
            }

            else -> {
                val scope = scope as Scope
                val parameters = parameters as ParametersHolder
                val context = scope.get<AppContext>()
                // AppContext is the fallback's only dependency. Because else catches every
                // unlisted id, a definition created with any unknown id still resolves and returns
                // a TripStore from here.
                return TripStore(context as AppContext)
            }
        }
    }
}
