/*
 * Builds Koin dependency instances, with one Function2 class serving many definitions and the kind
 * field choosing which constructor runs. Each branch resolves its constructor arguments from the
 * given scope by type alone, passing null for both qualifier and parameters, and no branch reads
 * the ParametersHolder argument. Several branches take types that other branches build. For
 * example, NotificationDependencies takes the ConsentHandler, LocalDataSource,
 * NotificationController and AccountStore that kinds 4, 5, 8 and 9 construct, and these chains
 * resolve on demand at call time. Koin throws during the call if a requested type has no
 * definition reachable from the scope.
 */
package app.defaults.toggles

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import app.account2.UserNameFetcher
import app.action.ReadBAction
import app.action3.EventListener
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.auth.TokenRefresher
import app.certificate.update.AnalyticsTracker
import app.climate.ChargingLimitCollector
import app.climate.ChargingLimitSettingsAction
import app.climate.DataSource
import app.climate.EmitCEvent
import app.climate.NSupplier
import consent3.ConsentHandler
import consent3.ConsentTracker
import consent3.LocalDataSource
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.crypto.session.CipherStep
import app.data2.AesKeyGenerator
import app.data2.DataSources
import app.data2.LoyaltyViewModel
import app.database.LockScreenChecker
import app.dispatch8.ActionInvoker
import app.dispatch9.InputForwarder
import app.environment.EnvironmentHostProvider
import app.environment.MockApiKeyInterceptor
import app.errors.RequestHandler
import app.flow.transform.VehicleFlowCombiner
import app.flow.transform.VehicleFlowProvider
import app.flow.transform.VehicleSourceFactory
import app.flow.transform.VehicleSourceProvider
import app.flow.transform.VehicleStateProvider
import app.keystore.SecretKeyProvider
import app.session3.SessionConfig
import app.notification2.CacheMarker
import app.notification2.ObserverFlowFactory
import app.notification2.SyncMarker
import app.notifications.ChannelHolder
import app.permissions.PermissionChecker
import app.permission.PermissionRequester
import app.push.NotificationController
import app.push.NotificationDependencies
import app.notification2.MeldeNorLoader
import app.resources.StringResource
import app.settings.actions.AccountStore
import app.state7.FlowSupplier
import app.ui.launch.LaunchSequenceProvider
import app.ui.list.MediaOptionsViewModel
import app.mapping2.DetailPresenter
import app.mapping2.ListPresenter
import app.mapping2.OverviewPresenter
import app.userprofile.LoadProfileAction
import app.annotation.AnnotationRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// kind selects which dependency definition this shared lambda builds
class DefinitionFactory(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity),

Function2<Scope, ParametersHolder, Any?> {

   /**
    * Constructs a new object on each invocation; any sharing across requests comes from the Koin
    * definition this factory is registered under, such as single or factory.
    */
   override fun invoke(scope: Scope, params: ParametersHolder): Any =

        when (kind) {
            // Kind 0 needs both the Android Context and the KeyguardManager system service, and
            // kind 24 takes the LockScreenChecker it builds.
            0 -> LockScreenChecker(
                scope.get<Context>(null, null),
                scope.get<KeyguardManager>(null, null)
            )

            // Kinds 1 through 3 differ only in the presenter class built; each takes one
            // AnnotationRepository resolved from the scope.
            1 -> OverviewPresenter(
                scope.get<AnnotationRepository>(null, null)
            )

            2 -> DetailPresenter(
                scope.get<AnnotationRepository>(null, null)
            )

            3 -> ListPresenter(
                scope.get<AnnotationRepository>(null, null)
            )

            // Kinds 4 and 6 both depend on SyncMarker, and the ConsentHandler built here is one of
            // the nine inputs of kind 7.
            4 -> ConsentHandler(
                scope.get<SyncMarker>(null, null),
                scope.get<ObserverFlowFactory>(null, null),
                scope.get<PermissionChecker>(null, null)
            )

            5 -> LocalDataSource(
                scope.get<SessionConfig>(null, null)
            )

            6 -> ConsentTracker(
                scope.get<SyncMarker>(null, null)
            )

            // Kotlin evaluates these nine arguments left to right, so a failing lookup stops
            // construction at the first missing type and skips the later lookups.
            7 -> NotificationDependencies(
                scope.get<AccountStore>(null, null),
                scope.get<NotificationController>(null, null),
                scope.get<AnalyticsTracker>(null, null),
                scope.get<ConsentHandler>(null, null),
                scope.get<PermissionRequester>(null, null),
                scope.get<TokenRefresher>(null, null),
                scope.get<LoadProfileAction>(null, null),
                scope.get<LocalDataSource>(null, null),
                scope.get<MeldeNorLoader>(null, null)
            )

            8 -> NotificationController(
                scope.get<ChannelHolder>(null, null),
                scope.get<AccountStore>(null, null),
                scope.get<NotificationManager>(null, null),
                scope.get<StringResource>(null, null)
            )

            // Kinds 9, 18, 19, 20 and 23 take no dependencies, so they never query the scope.
            9 -> AccountStore()

            10 -> MediaOptionsViewModel(
                scope.get<InputForwarder>(null, null),
                scope.get<ListenerInvoker>(null, null),
                scope.get<StringResource>(null, null)
            )

            11 -> LaunchSequenceProvider(
                scope.get<ObserverFlowFactory>(null, null),
                scope.get<CacheMarker>(null, null)
            )

            // Kinds 12 and 14 receive identical arguments, a VehicleFlowCombiner and a
            // ReadBAction, and differ only in the provider class constructed.
            12 -> VehicleStateProvider(
                scope.get<VehicleFlowCombiner>(null, null),
                scope.get<ReadBAction>(null, null)
            )

            // The vehicle branches form a chain: kind 16 needs the VehicleSourceProvider built by
            // kind 13, which needs the VehicleSourceFactory built by kind 15, which needs a
            // FlowSupplier.
            13 -> VehicleSourceProvider(
                scope.get<UserNameFetcher>(null, null),
                scope.get<VehicleSourceFactory>(null, null)
            )

            14 -> VehicleFlowProvider(
                scope.get<VehicleFlowCombiner>(null, null),
                scope.get<ReadBAction>(null, null)
            )

            15 -> VehicleSourceFactory(
                scope.get<FlowSupplier>(null, null)
            )

            16 -> VehicleFlowCombiner(
                scope.get<VehicleSourceProvider>(null, null),
                scope.get<FlowSupplier>(null, null)
            )

            17 -> ListenerInvoker(
                scope.get<EventListener>(null, null)
            )

            18 -> EnvironmentHostProvider()
            19 -> MockApiKeyInterceptor()
            20 -> LoyaltyViewModel()

            // Kinds 21 and 22 each wrap a CipherStep, and kind 24 also takes the
            // CarSessionRepository built by kind 21.
            21 -> CarSessionRepository(
                scope.get<CipherStep>(null, null)
            )

            22 -> CarSessionStore(
                scope.get<CipherStep>(null, null)
            )

            23 -> AesKeyGenerator()

            24 -> DataSources(
                scope.get<LockScreenChecker>(null, null),
                scope.get<CarSessionRepository>(null, null)
            )

            // Kind 25 combines the no-argument results of kinds 23 and 20.
            25 -> SecretKeyProvider(
                scope.get<AesKeyGenerator>(null, null),
                scope.get<LoyaltyViewModel>(null, null)
            )

            26 -> RequestHandler(
                scope.get<ActionInvoker>(null, null),
                scope.get<ActionExecutor>(null, null),
                scope.get<StringResource>(null, null)
            )

            27 -> EmitCEvent(
                scope.get<DataSource>(null, null)
            )

            // Any kind outside 0 to 28, including negative values, falls to the else branch and
            // builds a ChargingLimitCollector, which, like kinds 27 and 28, reads a DataSource.
            28 -> NSupplier(
                scope.get<DataSource>(null, null)
            )

            else -> ChargingLimitCollector(
                scope.get<ChargingLimitSettingsAction>(null, null),
                scope.get<DataSource>(null, null)
            )
        }
}
