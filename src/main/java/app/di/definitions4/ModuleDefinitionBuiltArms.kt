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

/*
 * The definitions of ModuleDefinition that the Koin modules register (ModuleDefinition.kt holds the whole R8-merged
 * class, left out of the build: its other kinds build dependencies over classes that exist nowhere, and no module
 * registers them): 2, 20 and 27, as app.di.modules4.ModuleLambda registers them, and 11 (the device-security view
 * model's SyncUseCase), 12 and 14 (HistoryUseCase, PersistSettingsEntry: the consent dialog's), 17-19 and 21 (the start's
 * CheckAndSave and its use cases), which appModules registers. Any other kind throws
 * IllegalStateException.
 */
/**
 * One Lambda subclass holds many dependency definitions; each instance is fixed to one definition
 * by its id, which is chosen once at construction and never changes.
 */
class ModuleDefinition(arity: Int, val id: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    // Dependency definitions selected by [id]; [receiver] is the resolving scope, [parameters] the definition parameters.
    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        // The receiver must be the resolving scope; any other type fails here with a
        // ClassCastException before any dependency is looked up.
        val scope = receiver as org.koin.core.scope.Scope
        // The parameters are cast only to check their type and are never read, so every definition
        // here builds its object from scope lookups alone.
        parameters as org.koin.core.parameter.ParametersHolder
        // Any id without its own branch, including negative ones and anything above 28, falls
        // through to the ArticleRepository definition instead of failing, so a wrong id builds the
        // wrong object without any error.
        return when (id) {
            2 -> AndroidResources(context = scope.get<Context>())
            20 -> GetUnitPreference(repository = scope.get<ItemRepository>())
            27 -> {
                val httpClientProvider = scope.get<HttpClientHolder>()
                val forwardAction = scope.get<ForwardInputAction>()
                // Koin hands the app navigator out as HttpClientHolder; the action takes it as the Navigator it is.
                ChargingProfilesDetailAction(httpClientProvider as app.flags3.Navigator, forwardAction)
            }
            // The resolution order differs from the argument order: the AnalyticsTracker is looked
            // up second but passed third, after the UrlRequestInvoker.
            11 -> {
                val loadProfileAction = scope.get<LoadProfileAction>()
                val analyticsTracker = scope.get<AnalyticsTracker>()
                val urlRequestInvoker = scope.get<UrlRequestInvoker>()
                SyncUseCase(loadProfileAction, urlRequestInvoker, analyticsTracker)
            }
            // The analytics consent answer's read and its store, over the analytics consent store alone (the consent
            // dialog's DialogViewModel takes both).
            12 -> HistoryUseCase(scope.get<AnalyticsConsentStore>())
            14 -> PersistSettingsEntry(scope.get<AnalyticsConsentStore>())
            // The settings check the start's MainViewModel runs (CheckAndSave) and the three use cases it takes, as
            // ModuleDefinition.kt's kinds 17, 18, 19 and 21 build them; appModules registers them.
            17 -> EmitResolvedMode(scope.get<ItemRepository>(), scope.get<EmitHandler>())
            18 -> RefreshSettings(scope.get<ItemRepository>(), scope.get<UserPreferencesQuery>())
            19 -> CheckAndSave(scope.get<RefreshSettings>(), scope.get<IsAutomaticMode>(), scope.get<EmitResolvedMode>())
            21 -> IsAutomaticMode(scope.get<ItemRepository>(), scope.get<ValueGetter>())
            else -> throw IllegalStateException("ModuleDefinition has no arm for kind $id")
        }
    }
}
