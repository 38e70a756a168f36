package app.di18

import app.flow10.SyncWorkflow
import app.flow10.BackgroundWorkflow
import android.content.pm.PackageManager
import app.account2.HolderAction
import app.account2.ProviderAction
import app.account2.ResolveAction
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.activation.CancelSupplier
import app.auth.AuthHolder
import app.browser.CustomTabsLauncher
import app.cache2.AppContext
import app.certificate.update.ApiService
import app.certificate.update.AnalyticsTracker
import app.network.logging.LoggingInterceptor
import app.certificate.update.PinningUpdateAction
import app.charging4.ChargeLimitViewModel
import app.charging4.ChargingSessionViewModel
import app.charging4.ChargingStationViewModel
import app.charging4.ChargingViewModel2
import app.charging4.ChargingViewModel3
import app.features.FeatureFlagProvider
import app.flow10.ChargingRepository
import app.genx.mapping.GetUnitPreference
import app.places.MapChargingFilterAction
import app.vehicle5.VehicleStateLoader
import app.charging4.ChargingViewModel4
import app.charging4.DetailViewModel
import app.charging4.HomeViewModel
import app.charging4.InboxViewModel
import app.charging4.LoadingViewModel
import app.charging4.LocaleAwareViewModel
import app.charging4.PaymentViewModel
import app.charging4.ProfileViewModel
import app.charging4.ScheduleViewModel
import app.charging5.FeedViewModel
import app.climate.ChargingLimitCollector
import app.climate.EventCollector
import app.climate.SettingsCollector
import app.data.RequestHandler
import app.deeplink.LookupHandler
import app.deeplink.StringUpdateHandler
import app.deeplink.ValueUpdateHandler
import app.deeplink2.DeeplinkHandler
import app.demo.VehicleRefreshAction
import app.events.EventHandler
import app.events6.EventEmitter
import app.flow10.ActionFlowFactory
import app.flow10.BoundsProvider
import app.flow10.CombinedFlowProvider
import app.flow10.CombinedLoader
import app.flow10.Collector
import app.flow10.DataFlowProvider
import app.flow10.DataProvider
import app.flow10.EventHandler as FlowEventHandler
import app.flow10.ForwardInputAction
import app.flow10.ClickHandler as OverlayParams
import app.flow10.PluginLookup
import app.flow10.ResultMapper
import app.flow10.ResultTransformer
import app.flow10.SettingsHandler
import app.subscription.StateSink
import app.flow10.StreamProvider
import app.flow10.SyncProvider
import app.flow5.ExperimentFlags
import app.flow5.RemoteConfig
import app.flow6.DealerLookup
import app.velmetro.flow.DataFlowMapper
import app.velmetro.flow.ElapsedDaysMapper
import app.velmetro.flow.SessionCleanupLoader
import app.velmetro.flow.ValidationFlow
import app.ui.state.NavigationState
import app.ui.state.UiStateStore
import app.net.request.AuthTokenSource
import app.net.request.RefreshAction
import app.net.request.UrlRequestInvoker
import org.koin.core.parameter.ParametersHolder
import app.zensania.ConsentStateCollector
import app.zensania.LegalDocumentsAction
import app.zensania.LegalDocumentsFlowProvider
import app.loyalty.ArticleRepository
import app.api.ApiClient2
import charging.ChargingProfilesDetailAction
import charging.ContentRepository
import charging.FeedRepository
import charging.NotificationSettings
import sync.SyncManager
import charging.ThemeRepository
import app.resources.StringResource
import app.ui.menu.MenuWrapper
import app.userprofile.ObserveValidityAction
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/*
 * The definitions of DefinitionFactory2 that the Koin modules register (DefinitionFactory2.kt holds the whole R8-merged
 * class, left out of the build: its other kinds build dependencies over classes that exist nowhere, and no module
 * registers them): 4 (di38's inbox module), 5, 7-10, 15, 24 and 29 (app.di.modules4.ModuleLambda), 22
 * (app.di19.DiModule) and the default. Any other kind up to 29 throws IllegalStateException.
 */
// Shared body of several DI definitions; kind selects which instance is built.
public class DefinitionFactory2(arity: Int, @JvmField val kind: Int) :
    Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * Each value of kind maps to exactly one type, and the branch order has no effect because all the
     * labels are distinct constants. Renumbering a branch changes what every definition created
     * with that kind builds.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        // The eight classes passed here are all distinct, so each argument position depends on one
        // key only.
        15 -> ChargingStationViewModel(
            p1.get<DataProvider>(),
            p1.get<StreamProvider>(),
            p1.get<ListenerInvoker>(),
            p1.get<ArticleRepository>(),
            p1.get<ValueUpdateHandler>(),
            p1.get<OverlayParams>(),
            p1.get<FlowEventHandler>(),
            p1.get<StringResource>()
        )

        10 -> ChargingViewModel3(
            p1.get<ProviderAction>(),
            p1.get<CombinedLoader>(),
            p1.get<FeedRepository>(),
            p1.get<Collector>(),
            p1.get<ChargingProfilesDetailAction>(),
            p1.get<ListenerInvoker>(),
            p1.get<ActionExecutor>(),
            p1.get<EventHandler>(),
            p1.get<RequestHandler>(),
            p1.get<StringResource>()
        )

        9 -> ScheduleViewModel(
            p1.get<BoundsProvider>(),
            p1.get<ForwardInputAction>(),
            p1.get<ChargingLimitCollector>(),
            p1.get<SettingsCollector>(),
            p1.get<EventCollector>(),
            p1.get<ActionFlowFactory>(),
            p1.get<ListenerInvoker>(),
            p1.get<StringResource>(),
            p1.get<VehicleRefreshAction>()
        )

        8 -> ChargingSessionViewModel(
            p1.get<CombinedLoader>(),
            p1.get<ResolveAction>(),
            p1.get<ContentRepository>(),
            p1.get<HolderAction>(),
            p1.get<ApiClient2>(),
            p1.get<StringResource>()
        )

        7 -> ChargeLimitViewModel(
            p1.get<CombinedFlowProvider>(),
            p1.get<SettingsHandler>(),
            p1.get<ListenerInvoker>(),
            p1.get<VehicleRefreshAction>(),
            p1.get<StringResource>()
        )

        5 -> ChargingViewModel4(
            p1.get<DealerLookup>(),
            p1.get<NotificationSettings>(),
            p1.get<ThemeRepository>()
        )

        4 -> InboxViewModel(p1.get<ThemeRepository>())
        // UrlRequestInvoker is built here. Branches 2, 1 and 22 pass UrlRequestInvoker::class to
        // p1.a, which ties them to this type.
        24 -> UrlRequestInvoker(p1.get<AuthTokenSource>())
        22 -> MenuWrapper(p1.get<UrlRequestInvoker>())
        // The charging screen's view model (koinViewModel<ChargingViewModel2>()).
        29 -> ChargingViewModel2(
            p1.get<ProviderAction>(),
            p1.get<ChargingRepository>(),
            p1.get<FeatureFlagProvider>(),
            p1.get<VehicleStateLoader>(),
            p1.get<SettingsHandler>(),
            p1.get<GetUnitPreference>(),
            p1.get<StringResource>(),
            p1.get<MapChargingFilterAction>(),
            p1.get<CombinedFlowProvider>(),
            p1.get<ContentRepository>(),
            p1.get<ActionExecutor>(),
            p1.get<EventHandler>(),
            p1.get<RequestHandler>(),
            p1.get<SyncWorkflow>(),
            p1.get<BackgroundWorkflow>()
        )
        // The original's else branch (a LoggingInterceptor over an ApiService, which that class does not take) is
        // built by no module (they register kinds 0-29 only), so it is not kept.
        else -> throw IllegalStateException("DefinitionFactory2 has no arm for kind $kind")
    }
}
