/*
 * Builds dependency instances for Koin: invoke receives the resolving Scope and call parameters
 * and, depending on kind, constructs one object, pulling each constructor argument from the scope
 * by class with no qualifier. Kinds 0 through 28 each have a branch, and every other value falls
 * to RefreshTokenSetter. Several branches rely on types that other branches build, such as
 * SpinRotation needing the products of kinds 20 and 28, so a chain fails at creation time if the
 * scope cannot supply any link.
 */
package app.init

import app.account2.ResolveAction

import app.action5.ActionResolver
import app.action5.ActionExecutor

import kotlin.jvm.internal.Lambda

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder

import org.koin.core.scope.Scope

import app.flow15.AccountSupplier
import app.flow15.BlockSupplier
import app.flow15.FuelTypeSubmitHandler
import app.flow15.InputSupplier
import app.flow15.IntervalLoader
import app.flow15.LoadSupplier
import app.flow15.PreferenceMarker
import app.flow15.PricesSupplier
import app.flow15.ScopeSupplier
import app.flow15.SelectedFilterSaver
import app.flow15.StateSupplier
import app.flow15.StatisticsSupplier
import app.flow15.StatusSupplier
import app.flow15.TripStatisticsSource
import app.flow15.TripSupplier
import app.flow15.ConfigSupplier
import app.flow15.FuelDataCombiner
import app.flow15.ReferenceSupplier
import app.flow15.CarStatusRepository

import app.biometric.spin.NavigationEvent
import app.biometric.spin.SpinSubmitter
import app.biometric.spin.AccessTokenGetter
import app.biometric.spin.RefreshTokenSetter
import app.biometric.spin.LoginEvent
import app.biometric.spin.AccountUseCase
import app.biometric.spin.ResultMarker
import app.biometric.spin.ClientSupplier
import app.biometric.spin.ConfigSource
import app.biometric.spin.ThemeStore
import session.ParkingManeuverDirectionSideStatus
import app.biometric.spin.ItemRepository
import app.biometric.spin.SessionHandle
import app.biometric.spin.TokenCompletion
import app.biometric.spin.DataLoadAction
import app.biometric.spin.SpinRotation
import app.biometric.spin.SpinFlow
import app.biometric.spin.ResultCollector
import app.biometric.spin.SpinChangeHandler
import app.spin.SpinScreenModel

import app.viewmodel6.CheckoutViewModel
import app.viewmodel6.LocationViewModel
import app.viewmodel6.SessionViewModel
import app.viewmodel6.SettingsViewModel

import app.dispatch9.DataSupplier
import app.dispatch9.StateHandler

import app.charging10.ChargingSessionCache
import app.charging10.TripStatisticsRepository

import app.data2.PreferencesRepository

import app.genx.mapping.GetUnitPreference

import strings.StringResource

import app.action3.ListenerInvoker

import app.events6.EventEmitter

import app.flow6.ClearCacheAction

// Dependency definitions; kind selects which instance is built from the scope.
class KoinFactoryDefinition(arity: Int, val kind: Int) : Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each call constructs a new object from whatever the scope currently resolves; a missing
     * definition makes scope.get throw and no instance is returned.
     */
    override fun invoke(
        scope: Scope,
        parameterValues: ParametersHolder
    ): Any? {
        // Dispatch depends only on the kind fixed at construction, so one instance of this class
        // always builds the same type.
        return when (kind) {
            // Needs TripStatisticsSource and CarStatusRepository, resolved in that order into the
            // two positional parameters.
            0 -> {
                // ReferenceSupplier
                ReferenceSupplier(
                    scope.get(clazz = TripStatisticsSource::class, qualifier = null, parameters = null),
                    scope.get(
                        clazz = CarStatusRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                )
            }

            // Uses the same TripStatisticsSource as kinds 0 and 2, paired with a LoadSupplier
            // passed by name as collector.
            1 -> {
                // IntervalLoader
                IntervalLoader(
                    repository =
                    scope.get(clazz = TripStatisticsSource::class, qualifier = null, parameters = null),
                    collector = scope.get(clazz = LoadSupplier::class, qualifier = null, parameters = null),
                )
            }

            // Takes the same two dependencies as kind 1 but positionally, so argument order must
            // match the constructor.
            2 -> {
                // BlockSupplier
                BlockSupplier(
                    scope.get(clazz = TripStatisticsSource::class, qualifier = null, parameters = null),
                    scope.get(clazz = LoadSupplier::class, qualifier = null, parameters = null),
                )
            }

            // Built from a PreferenceMarker alone; kinds 12 and 15 resolve StatisticsSupplier, so
            // they can rely on this definition.
            3 -> {
                // StatisticsSupplier
                StatisticsSupplier(
                    scope.get(clazz = PreferenceMarker::class, qualifier = null, parameters = null),
                )
            }

            // Kinds 4, 5 and 6 all take the pair PreferenceMarker and CarStatusRepository; only
            // the built type differs.
            4 -> {
                // PricesSupplier
                PricesSupplier(
                    scope.get(
                        clazz = PreferenceMarker::class,
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get(
                        clazz = CarStatusRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                )
            }

            5 -> {
                // InputSupplier
                InputSupplier(
                    scope.get(
                        clazz = PreferenceMarker::class,
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get(
                        clazz = CarStatusRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                )
            }

            // Passes the pair by name as eventBus and store, so constructor parameter order does
            // not matter here.
            6 -> {
                // FuelTypeSubmitHandler
                FuelTypeSubmitHandler(
                    eventBus =
                    scope.get(clazz = PreferenceMarker::class, qualifier = null, parameters = null),
                    store = scope.get(
                        clazz = CarStatusRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                )
            }

            // Kinds 7, 8 and 9 each take a single TripStatisticsSource.
            7 -> {
                StateSupplier(
                    scope.get(clazz = TripStatisticsSource::class, qualifier = null, parameters = null),
                )
            }

            8 -> {
                // StatusSupplier
                StatusSupplier(
                    scope.get(clazz = TripStatisticsSource::class, qualifier = null, parameters = null),
                )
            }

            9 -> {
                SelectedFilterSaver(
                    repository =
                    scope.get(clazz = TripStatisticsSource::class, qualifier = null, parameters = null),
                )
            }

            // Reads a PreferencesRepository as its settings; no branch here builds that
            // repository, so it must come from another definition.
            10 -> {
                TripStatisticsRepository(
                    settings =
                    scope.get(clazz = PreferencesRepository::class, qualifier = null, parameters = null),
                )
            }

            // No dependencies are resolved, so this branch cannot fail on a missing binding.
            11 -> {
                ChargingSessionCache()
            }

            // Combines ResolveAction with the StatisticsSupplier that kind 3 produces.
            12 -> {
                // SessionViewModel
                SessionViewModel(
                    scope.get(
                        clazz = ResolveAction::class,
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get(
                        clazz = StatisticsSupplier::class,
                        qualifier = null,
                        parameters = null
                    ),
                )
            }

            // GetUnitPreference and StringResource are both resolved from definitions outside
            // these branches.
            13 -> {
                // LocationViewModel
                LocationViewModel(
                    scope.get(
                        clazz = GetUnitPreference::class,
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get(clazz = StringResource::class, qualifier = null, parameters = null),
                )
            }

            // The widest dependency list: ten arguments resolved in turn, so any one missing
            // binding aborts construction before the view model exists.
            14 -> {
                // CheckoutViewModel
                CheckoutViewModel(
                    scope.get(clazz = AccountSupplier::class, qualifier = null, parameters = null),
                    scope.get(clazz = ConfigSupplier::class, qualifier = null, parameters = null),
                    scope.get(clazz = ListenerInvoker::class, qualifier = null, parameters = null),
                    scope.get(clazz = TripSupplier::class, qualifier = null, parameters = null),
                    scope.get(clazz = FuelDataCombiner::class, qualifier = null, parameters = null),
                    scope.get(clazz = ScopeSupplier::class, qualifier = null, parameters = null),
                    scope.get(clazz = GetUnitPreference::class, qualifier = null, parameters = null),
                    scope.get(clazz = ActionExecutor::class, qualifier = null, parameters = null),
                    scope.get(clazz = ActionResolver::class, qualifier = null, parameters = null),
                    scope.get(clazz = StringResource::class, qualifier = null, parameters = null),
                )
            }

            // Shares StatisticsSupplier with kind 12; whether both get the same instance depends
            // on how that type is bound.
            15 -> {
                // SettingsViewModel
                SettingsViewModel(
                    scope.get(clazz = StatisticsSupplier::class, qualifier = null, parameters = null),
                )
            }

            // Constructed without dependencies, like kind 11.
            16 -> {
                EventEmitter()
            }

            // Resolves a ResultMarker; the DataLoadAction built here is in turn required by kind
            // 22.
            17 -> {
                DataLoadAction(
                    scope.get(clazz = ResultMarker::class, qualifier = null, parameters = null),
                )
            }

            // Depends on ConfigSource, which kind 19 builds from a DataSupplier, forming a
            // two-step chain.
            18 -> {
                ClientSupplier(
                    scope.get(clazz = ConfigSource::class, qualifier = null, parameters = null),
                )
            }

            19 -> {
                ConfigSource(
                    native =
                    scope.get(clazz = DataSupplier::class, qualifier = null, parameters = null),
                )
            }

            // Wraps a LoginEvent; kind 24 resolves this type as its localRepo.
            20 -> {
                ParkingManeuverDirectionSideStatus(
                    eventEmitter =
                    scope.get(clazz = LoginEvent::class, qualifier = null, parameters = null),
                )
            }

            // Needs only NavigationEvent, which kinds 22, 23, 25 and 26 also consume.
            21 -> {
                ResultCollector(
                    loader =
                    scope.get(clazz = NavigationEvent::class, qualifier = null, parameters = null),
                )
            }

            // Top of the spin chain: it needs DataLoadAction from kind 17 and SpinRotation from
            // kind 24, which itself pulls kinds 20 and 28, so all of them must be resolvable
            // first.
            22 -> {
                SpinFlow(
                    adjustManager = scope.get(clazz = SessionHandle::class, qualifier = null, parameters = null),
                    savedStateManager =
                    scope.get(clazz = NavigationEvent::class, qualifier = null, parameters = null),
                    dateFormatPresenter =
                    scope.get(clazz = StateHandler::class, qualifier = null, parameters = null),
                    tokenPresenter = scope.get(
                        clazz = TokenCompletion::class,
                        qualifier = null,
                        parameters = null
                    ),
                    accountUseCase =
                    scope.get(clazz = AccountUseCase::class, qualifier = null, parameters = null),
                    initializationProbe =
                    scope.get(clazz = DataLoadAction::class, qualifier = null, parameters = null),
                    auth = scope.get(clazz = SpinRotation::class, qualifier = null, parameters = null),
                )
            }

            // The biometric reset (ThemeStore) needs only NavigationEvent.
            23 -> {
                ThemeStore(
                    owner =
                    scope.get(clazz = NavigationEvent::class, qualifier = null, parameters = null),
                )
            }

            // The SessionHandle is cast to SpinScreenModel, so if any other SessionHandle
            // implementation is bound, creation fails with ClassCastException.
            24 -> {
                SpinRotation(
                    scope =
                    scope.get(clazz = StateHandler::class, qualifier = null, parameters = null),
                    localRepo =
                    scope.get(clazz = ParkingManeuverDirectionSideStatus::class, qualifier = null, parameters = null),
                    spinState =
                    scope.get(clazz = SessionHandle::class, qualifier = null, parameters = null) as SpinScreenModel,
                    spinHolder =
                    scope.get(clazz = AccessTokenGetter::class, qualifier = null, parameters = null),
                    dispatcher =
                    scope.get(clazz = ClearCacheAction::class, qualifier = null, parameters = null),
                )
            }

            // ThemeStore takes NavigationEvent as its owner.
            25 -> {
                // Built exactly as in kind 23, so either kind yields an equivalent ThemeStore.
                ThemeStore(
                    owner =
                    scope.get(clazz = NavigationEvent::class, qualifier = null, parameters = null),
                )
            }

            // Pairs an ItemRepository with NavigationEvent.
            26 -> {
                SpinSubmitter(
                    channelState =
                    scope.get(clazz = ItemRepository::class, qualifier = null, parameters = null),
                    handler =
                    scope.get(clazz = NavigationEvent::class, qualifier = null, parameters = null),
                )
            }

            // Repeats kind 24's SpinScreenModel cast and also resolves SpinRotation, so it fails
            // under the same conditions plus any SpinRotation itself hits.
            27 -> {
                SpinChangeHandler(
                    state = scope.get(clazz = SessionHandle::class, qualifier = null, parameters = null) as SpinScreenModel,
                    scope =
                    scope.get(clazz = StateHandler::class, qualifier = null, parameters = null),
                    effect = scope.get(
                        clazz = TokenCompletion::class,
                        qualifier = null,
                        parameters = null
                    ),
                    rotation = scope.get(clazz = SpinRotation::class, qualifier = null, parameters = null),
                )
            }

            // Kind 28 and the fallback each take only a SessionHandle, without the cast used in
            // kinds 24 and 27.
            28 -> {
                AccessTokenGetter(
                    scope.get(clazz = SessionHandle::class, qualifier = null, parameters = null),
                )
            }

            else -> {
                // Reached for any kind not listed, including negatives and values above 28.
                RefreshTokenSetter(
                    scope.get(clazz = SessionHandle::class, qualifier = null, parameters = null),
                )
            }
        }
    }
}
