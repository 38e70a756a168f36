package app.di.factories

import parking.api.ParkingRepository
import parking.api.EventBus
import app.account2.UserNameFetcher
import app.cards.AuthRepository
import app.cards.CardLookup
import app.cards.CardStatusChecker
import app.cards.ChatViewModel
import app.cards.ConfirmationCheck
import app.cards.CustomerCareSource as ApiConfig
import app.cards.ApiRoute
import app.cards.ApiRouteB
import app.cards.ApiRouteC
import app.cards.ApiRouteV
import app.cards.ApiRouteW
import app.cards.ApiRouteX
import app.cards.CountryListProvider
import app.cards.DatabaseHolder
import app.cards.DeepLinkResolver
import app.cards.ErrorReporter
import app.cards.JsonParser
import app.cards.SettingsStore
import app.cards.SyncScheduler
import app.certificate.update.AnalyticsTracker
import app.data.pipeline.PipelineConfig
import app.data.pipeline.UserRepository
import app.events6.EventEmitter
import app.net.request.UrlRequestInvoker
import org.koin.core.parameter.ParametersHolder
import app.parking2.ConfigStateSetter
import org.koin.core.scope.Scope
import app.userprofile.CollectAction
import app.userprofile.FeedViewModel
import app.userprofile.GetUserStateAction
import app.userprofile.LoadProfileAction
import app.userprofile.LogoutUseCase
import app.userprofile.ObserveValidityAction
import app.userprofile.OpenProfileAction
import app.userprofile.ProfileNavigator
import app.userprofile.ValidateUserAction
import kotlin.jvm.internal.Lambda

/*
 * The definitions of FactoryDefinition that the Koin modules register (FactoryDefinition.kt holds the whole R8-merged
 * class, left out of the build: its other kinds build dependencies over classes that exist nowhere, and no module
 * registers them): 0-6, 16, 17, 22, 23, 27 and 28 (app.di.modules5.DiDefinitionLambda) and 9
 * (app.api.requests.ModuleDefinitions). Any other kind throws IllegalStateException.
 */
/**
 * One class serves every factory in the table; each instance is fixed to a single kind, so adding
 * a dependency means adding a branch here and registering an instance with the new kind.
 */
class FactoryDefinition(arity: Int, @JvmField val kind: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    // kind selects which dependency this shared factory lambda builds
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Any kind not matched below throws.
        when (kind) {
            // Each branch resolves its dependencies from the scope on every call, with no
            // qualifier and no parameters; whether the result is shared depends on how the scope
            // registered that type.
            0 -> { val r = scope.get<UserRepository>(null, null); return ValidateUserAction(r) }
            1 -> { val r = scope.get<UserRepository>(null, null); val collectAction = scope.get<CollectAction>(null, null); return ObserveValidityAction(r, collectAction) }
            2 -> { val r = scope.get<UserRepository>(null, null); return GetUserStateAction(r) }
            3 -> { val r = scope.get<UserRepository>(null, null); return LogoutUseCase(r) }
            4 -> { val config = scope.get<PipelineConfig>(null, null); val r = scope.get<UserRepository>(null, null); return CollectAction(config, r) }
            // Dependencies are resolved in the order tracker, load action, invoker, but passed to
            // FeedViewModel as load action, invoker, tracker; keep the constructor order when
            // editing.
            5 -> { val tracker = scope.get<AnalyticsTracker>(null, null); val loadAction = scope.get<LoadProfileAction>(null, null); val invoker = scope.get<UrlRequestInvoker>(null, null); return FeedViewModel(loadAction, invoker, tracker) }
            6 -> { val r = scope.get<ProfileNavigator>(null, null); return OpenProfileAction(r) }
            9 -> { val db = scope.get<DatabaseHolder>(null, null); return ApiRoute(db) }
            16 -> { val api = scope.get<ApiConfig>(null, null); return CountryListProvider(api) }
            // Kinds 16 and 17 build the same type from the same input, so either kind yields an
            // equivalent CountryListProvider.
            17 -> { val api = scope.get<ApiConfig>(null, null); return CountryListProvider(api) }
            22 -> return DeepLinkResolver()
            23 -> { val db = scope.get<ParkingRepository>(null, null); return CardLookup(db) }
            27 -> return ConfirmationCheck()
            28 -> { val db = scope.get<UserNameFetcher>(null, null); return CardStatusChecker(db) }
            else -> throw IllegalStateException("FactoryDefinition has no arm for kind $kind")
        }
    }
}
