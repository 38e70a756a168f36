/*
 * Builds dependency-injection definitions: a single class stands in for many two-argument
 * definition functions, and the integer id given at construction picks which object is built. Each
 * call casts its first argument to a Koin Scope, resolves that branch's dependencies from it with
 * scope.get, and passes them to a constructor. Several branches build types that later branches
 * ask the scope for again, such as LocaleStore, ActivationTrigger, UpdatePreferences and
 * EmitResolvedMode. A branch succeeds only if every type it asks for can be resolved from that
 * scope.
 */
package app.di.definitions4

import activation.ActivationTrigger
import android.content.Context
import app.account2.AppDispatchers
import app.account2.HolderAction
import app.account2.ScopedEmitAction
import app.account2.SessionFactoryAction
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.action5.ActionResolver
import app.api.ApiClient2
import app.certificate.update.AnalyticsTracker
import app.data.RequestHandler
import app.data2.PreferencesRepository
import app.events.EventHandler
import app.flow10.ForwardInputAction
import app.flow6.DealerStatusChecker
import app.flow7.EmitHandler
import app.flow7.ValueGetter
import app.velmetro.viewmodel.VelmetroViewModel
import app.genx.mapping.AnalyticsConsentStore
import app.genx.mapping.ApplyPlaybackMode
import app.genx.mapping.CheckAndSave
import app.genx.mapping.EmitResolvedMode
import app.genx.mapping.GetUnitPreference
import app.genx.mapping.HistoryUseCase
import app.genx.mapping.IsAutomaticMode
import app.genx.mapping.PersistSettingsEntry
import app.genx.mapping.RefreshSettings
import app.genx.mapping.RefreshUseCase
import app.genx.mapping.ReminderUseCase
import app.genx.mapping.SaveTemperatureUnit
import app.genx.mapping.SaveToggle
import app.loyalty.SearchUseCase
import app.genx.mapping.SortUseCase
import app.genx.mapping.SyncUseCase
import app.genx.mapping.UpdatePreferences
import app.locale.LanguageSwitcher
import app.locale.LocalDataSource
import app.locale.LocaleApplier
import app.locale.LocaleStateHandler
import app.locale.PreferredLanguageStore
import app.localization.LocaleStore
import app.localization.StateHolder
import app.net.request.UrlRequestInvoker
import app.polling.AndroidResources
import app.polling.LocaleManager
import app.profile.ProfileViewModel
import app.remote.ApiClient
import app.loyalty.ArticleRepository
import charging.ChargingProfilesDetailAction
import charging.HttpClientHolder
import app.network.logging.LoggingInterceptor
import app.resources.StringResource
import app.userprofile.LoadProfileAction
import app.vehicle8.SessionStore
import java.util.Locale
import kotlin.jvm.internal.Lambda
import language.StoredLanguageReader
import place.ItemQuery
import place.UserPreferencesQuery
import place.ItemRepository

/**
 * Because it implements Function2, an instance can be used wherever a (receiver, parameters)
 * function is expected, which matches the shape of a Koin definition; arity goes to the Lambda
 * base class and id stays fixed for the instance's lifetime.
 */
class ModuleDefinition(arity: Int, val id: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    // Dependency definitions selected by [id]; [receiver] is the resolving scope, [parameters] the definition parameters.
    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        // The cast throws ClassCastException if the receiver is not a Koin Scope, so callers must
        // pass the resolving scope first.
        val scope = receiver as org.koin.core.scope.Scope
        // The cast result is discarded, so this line only checks the argument's type; a
        // non-ParametersHolder argument throws before anything is built.
        parameters as org.koin.core.parameter.ParametersHolder
        // Branch choice is exact on id, and any value outside 0 to 28 falls to else; for example,
        // id 29 or -1 both yield an ArticleRepository.
        return when (id) {
            0 -> PreferredLanguageStore(
                dataSource = scope.get<LocalDataSource>()
            )
            1 -> LanguageSwitcher(
                dataSource = scope.get<LocalDataSource>(),
                localeHandler = scope.get<LocaleStateHandler>(),
                applier = scope.get<LocaleApplier>()
            )
            // Needs an Android Context to be resolvable from the scope.
            2 -> AndroidResources(context = scope.get<Context>())
            // Needs a java.util.Locale to be resolvable from the scope, not only Android types.
            3 -> LocaleStore(locale = scope.get<Locale>())
            // Takes no dependencies, so this branch never touches the scope.
            4 -> StateHolder()
            5 -> StoredLanguageReader(
                repository = scope.get<PreferencesRepository>()
            )
            // Asks for LocaleStore and LanguageSwitcher, the types built by branches 3 and 1.
            6 -> LocaleManager(
                scope.get<LocaleStore>(),
                scope.get<LanguageSwitcher>()
            )
            7 -> ProfileViewModel(
                sessionStore = scope.get<SessionStore>(),
                eventHandler = scope.get<EventHandler>()
            )
            // Dependencies are fetched into locals and passed in that same positional order to the
            // constructor.
            8 -> {
                val apiService = scope.get<ApiClient2>()
                val dispatchers = scope.get<AppDispatchers>()
                val factoryAction = scope.get<HolderAction>()
                ActivationTrigger(apiService, dispatchers, factoryAction)
            }
            // All twelve arguments are positional, so their order here must match the
            // constructor's parameter order; ActivationTrigger is the type branch 8 builds.
            9 -> VelmetroViewModel(
                scope.get<ListenerInvoker>(),
                scope.get<StringResource>(),
                scope.get<SaveToggle>(),
                scope.get<ScopedEmitAction>(),
                scope.get<ReminderUseCase>(),
                scope.get<DealerStatusChecker>(),
                scope.get<SessionFactoryAction>(),
                scope.get<ActionExecutor>(),
                scope.get<EventHandler>(),
                scope.get<ActivationTrigger>(),
                scope.get<RequestHandler>(),
                scope.get<ActionResolver>()
            )
            10 -> SaveTemperatureUnit(
                repository = scope.get<ItemRepository>(),
                updatePreferences = scope.get<UpdatePreferences>()
            )
            // Resolution order differs from argument order: the UrlRequestInvoker fetched third is
            // passed second and the AnalyticsTracker fetched second is passed third.
            11 -> {
                val getConfigUseCase = scope.get<LoadProfileAction>()
                val analyticsTracker = scope.get<AnalyticsTracker>()
                val dispatchers = scope.get<UrlRequestInvoker>()
                SyncUseCase(getConfigUseCase, dispatchers, analyticsTracker)
            }
            12 -> HistoryUseCase(
                analyticsConsentStore = scope.get<AnalyticsConsentStore>()
            )
            13 -> SearchUseCase(
                analyticsConsentStore = scope.get<AnalyticsConsentStore>()
            )
            14 -> PersistSettingsEntry(
                analyticsConsentStore = scope.get<AnalyticsConsentStore>()
            )
            15 -> SaveToggle(
                repository = scope.get<ItemRepository>(),
                updatePreferences = scope.get<UpdatePreferences>()
            )
            16 -> ReminderUseCase(repository = scope.get<ItemRepository>())
            17 -> EmitResolvedMode(
                repository = scope.get<ItemRepository>(),
                resolveTrustConfigUseCase = scope.get<EmitHandler>()
            )
            18 -> RefreshSettings(
                repository = scope.get<ItemRepository>(),
                getConfigurationUseCase = scope.get<UserPreferencesQuery>()
            )
            // Composes the types built by branches 18, 21 and 17, so each of those must be
            // resolvable before this one can be.
            19 -> CheckAndSave(
                refreshSettingsUseCase = scope.get<RefreshSettings>(),
                getMemberTypeUseCase = scope.get<IsAutomaticMode>(),
                emitResolvedModeUseCase = scope.get<EmitResolvedMode>()
            )
            20 -> GetUnitPreference(repository = scope.get<ItemRepository>())
            21 -> IsAutomaticMode(
                repository = scope.get<ItemRepository>(),
                resolveMemberTypeUseCase = scope.get<ValueGetter>()
            )
            22 -> SortUseCase(repository = scope.get<ItemRepository>())
            23 -> RefreshUseCase(repository = scope.get<ItemRepository>())
            // UpdatePreferences is itself requested by branches 10, 15 and 25.
            24 -> UpdatePreferences(
                repository = scope.get<ItemRepository>(),
                getConfigurationUseCase = scope.get<UserPreferencesQuery>()
            )
            // Combines the types built by branches 24 and 17 with the ItemRepository.
            25 -> ApplyPlaybackMode(
                repository = scope.get<ItemRepository>(),
                updatePreferences = scope.get<UpdatePreferences>(),
                emitResolvedModeUseCase = scope.get<EmitResolvedMode>()
            )
            // This branch, the next two and the else branch all depend on one HttpClientHolder
            // type from the scope.
            26 -> ApiClient(
                httpClientProvider = scope.get<HttpClientHolder>()
            )
            27 -> {
                val httpClientProvider = scope.get<HttpClientHolder>()
                val forwardAction = scope.get<ForwardInputAction>()
                ChargingProfilesDetailAction(httpClientProvider, forwardAction)
            }
            // The HttpClientHolder is handed to LoggingInterceptor as its httpClientProvider
            // argument.
            28 -> {
                val loggingInterceptor = scope.get<HttpClientHolder>()
                LoggingInterceptor(httpClientProvider = loggingInterceptor)
            }
            else -> ArticleRepository(
                httpClientProvider = scope.get<HttpClientHolder>()
            )
        }
    }
}
