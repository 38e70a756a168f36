package app.di26

import app.resources.StringResource
import app.action.ReadBAction
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.booking3.BookingState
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
import app.booking3.StateHolder
import app.booking3.StateReset
import app.booking3.TimeRequiredChecker
import app.booking3.TitleGetter
import app.booking3.ValidationCollector
import app.booking3.ValidityCollector
import app.booking3.Validator
import app.cache2.AppContext
import app.dispatch8.ActionInvoker
import app.events.EventHandler
import app.locale.LocaleApplier
import app.locale.LocaleStateHandler
import app.locale.PreferredLanguageStore
import app.params.ParameterValues
import app.parking.data.NavigateUp
import app.parking.data.OpenLicensePlate
import app.parking.data.OpenMapParking
import app.parking.data.OpenEvraNexSessionDetail
import app.parking.data.ParkingNavigator
import app.parking.data.PlateFlowProvider
import app.parking2.FlowCollectorRunner
import app.parking2.ModelGetter
import app.parking2.EvraNexRouter
import app.parking2.ScopedLaunchAction
import app.parking2.SessionStartAction
import app.scope.Scope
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
     * Every branch casts scope to Scope and parameters to ParameterValues first, so a call with
     * any other argument types throws ClassCastException before anything is resolved.
     */
    override fun invoke(scope: Any, parameters: Any): Any {
        // Any id outside 0 to 28 falls through to the else branch and builds a TripStore, so an
        // unknown id never fails; it silently yields the wrong object.
        when (id) {
            0 -> {
                val scope = scope as Scope
                // The parameters value is cast but never read in any branch; the cast still makes
                // a wrong argument type fail here.
                val parameters = parameters as ParameterValues
                // Each resolve passes null for the first two arguments and looks up purely by
                // class, so exactly one binding per class must exist in the scope.
                val navigator = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ParkingNavigator::class.java)
                )
                // The result is cast to ParkingNavigator; if the scope binds something else under
                // that class, this throws ClassCastException.
                return OpenLicensePlate(navigator as ParkingNavigator)
            }

            1 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val navigator = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ParkingNavigator::class.java)
                )
                return OpenMapParking(navigator as ParkingNavigator)
            }

            2 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val navigator = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ParkingNavigator::class.java)
                )
                return NavigateUp(navigator as ParkingNavigator)
            }

            3 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val modelGetter = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ModelGetter::class.java)
                )
                // ParkingHistoryViewModel and ParkingSessionViewModel take the same six
                // dependencies in the same order; changing one constructor means updating both
                // branches.
                val router = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(EvraNexRouter::class.java)
                )
                // NavigateUp is resolved from the scope rather than built here, so it depends on
                // id 2 being registered under that class.
                val navigateUp = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(NavigateUp::class.java)
                )
                val actionInvoker = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ActionInvoker::class.java)
                )
                val actionExecutor = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ActionExecutor::class.java)
                )
                val strings = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(StringResource::class.java)
                )
                // Arguments go in constructor order; the casts guard each type, but two parameters
                // of the same type could be swapped without any error.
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
                val parameters = parameters as ParameterValues
                val modelGetter = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ModelGetter::class.java)
                )
                val router = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(EvraNexRouter::class.java)
                )
                val navigateUp = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(NavigateUp::class.java)
                )
                val actionInvoker = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ActionInvoker::class.java)
                )
                val actionExecutor = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ActionExecutor::class.java)
                )
                val strings = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(StringResource::class.java)
                )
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
                val parameters = parameters as ParameterValues
                // OpenEvraNexSessionDetail is resolved here but no branch of this factory builds
                // it, so another definition must supply it.
                val sessionDetail = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(OpenEvraNexSessionDetail::class.java)
                )
                val flowRunner = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(FlowCollectorRunner::class.java)
                )
                val sessionStart = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(SessionStartAction::class.java)
                )
                val strings = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(StringResource::class.java)
                )
                return ParkingReceiptViewModel(
                    sessionDetail as OpenEvraNexSessionDetail,
                    flowRunner as FlowCollectorRunner,
                    sessionStart as SessionStartAction,
                    strings as StringResource
                )
            }

            6 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val listenerInvoker = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ListenerInvoker::class.java)
                )
                val launchAction = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ScopedLaunchAction::class.java)
                )
                val plateFlow = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(PlateFlowProvider::class.java)
                )
                val actionInvoker = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ActionInvoker::class.java)
                )
                val actionExecutor = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ActionExecutor::class.java)
                )
                val eventHandler = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(EventHandler::class.java)
                )
                val sessionStart = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(SessionStartAction::class.java)
                )
                // OpenMapParking comes from the scope, which depends on the definition built by id
                // 1.
                val openMapParking = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(OpenMapParking::class.java)
                )
                val strings = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(StringResource::class.java)
                )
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
                val parameters = parameters as ParameterValues
                // Most booking helpers take only BookingState; whether they share one instance
                // depends on how BookingState is registered, not on this factory.
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return SelectedPageUpdater(state as BookingState)
            }

            8 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return MenuGetter(state as BookingState)
            }

            9 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return CountGetter(state as BookingState)
            }

            10 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                // FormRequestBuilder depends on objects this factory builds under other ids:
                // ValidityCollector from 17, MenuGetter from 8, CountGetter from 9, TitleGetter
                // from 16, LabelGetter from 18 and SelectedPageGetter from 26.
                val validity = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ValidityCollector::class.java)
                )
                val menuGetter = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(MenuGetter::class.java)
                )
                val countGetter = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(CountGetter::class.java)
                )
                val titleGetter = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(TitleGetter::class.java)
                )
                val labelGetter = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(LabelGetter::class.java)
                )
                val selectedPageGetter = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(SelectedPageGetter::class.java)
                )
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
                val parameters = parameters as ParameterValues
                // StateFlowLauncher needs FormRequestBuilder from id 10, which itself pulls six
                // further definitions, so resolving it builds a chain of dependencies.
                val builder = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(FormRequestBuilder::class.java)
                )
                val validator = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(Validator::class.java)
                )
                return StateFlowLauncher(builder as FormRequestBuilder, validator as Validator)
            }

            12 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return PositionCalculator(state as BookingState)
            }

            13 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return ContainsChecker(state as BookingState)
            }

            14 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return DateRequiredChecker(state as BookingState)
            }

            15 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return TimeRequiredChecker(state as BookingState)
            }

            16 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return TitleGetter(state as BookingState)
            }

            17 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                // ValidityCollector needs ValidationCollector from id 21, which in turn needs
                // Validator; any cycle back to ValidityCollector would make resolution fail.
                val validation = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ValidationCollector::class.java)
                )
                return ValidityCollector(state as BookingState, validation as ValidationCollector)
            }

            18 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return LabelGetter(state as BookingState)
            }

            19 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return ItemsGetter(state as BookingState)
            }

            20 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                // LocaleUpdater combines three locale services with BookingState; all four must be
                // bound in the same scope or resolve fails.
                val stateHandler = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(LocaleStateHandler::class.java)
                )
                val applier = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(LocaleApplier::class.java)
                )
                val languageStore = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(PreferredLanguageStore::class.java)
                )
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return LocaleUpdater(
                    stateHandler as LocaleStateHandler, applier as LocaleApplier,
                    languageStore as PreferredLanguageStore, state as BookingState
                )
            }

            21 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                val validator = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(Validator::class.java)
                )
                return ValidationCollector(state as BookingState, validator as Validator)
            }

            22 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return StateHolder(state as BookingState)
            }

            23 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return StateReset(state as BookingState)
            }

            24 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return MenuUpdater(state as BookingState)
            }

            25 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return ChargeLimitUpdater(state as BookingState)
            }

            26 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val state = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(BookingState::class.java)
                )
                return SelectedPageGetter(state as BookingState)
            }

            27 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                val validator = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(Validator::class.java)
                )
                val readAction = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ReadBAction::class.java)
                )
                return StateCollector(validator as Validator, readAction as ReadBAction)
            }

            28 -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                // StateCollector and QuerySearcher are built from the same two dependencies,
                // Validator and ReadBAction, in the same order.
                val validator = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(Validator::class.java)
                )
                val readAction = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(ReadBAction::class.java)
                )
                return QuerySearcher(validator as Validator, readAction as ReadBAction)
            }

            else -> {
                val scope = scope as Scope
                val parameters = parameters as ParameterValues
                // TripStore needs only AppContext, so this fallback succeeds whenever a context is
                // bound, even for unintended ids.
                val context = scope.resolve(
                    null,
                    null,
                    Reflection.getOrCreateKotlinClass(AppContext::class.java)
                )
                return TripStore(context as AppContext)
            }
        }
    }
}
