package app.di18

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
import app.certificate.update.LoggingInterceptor
import app.certificate.update.PinningUpdateAction
import app.charging4.ChargeLimitViewModel
import app.charging4.ChargingSessionViewModel
import app.charging4.ChargingStationViewModel
import app.charging4.ChargingViewModel3
import app.charging4.ChargingViewModel4
import app.charging4.DetailViewModel
import app.charging4.HomeViewModel
import app.charging4.InboxViewModel
import app.charging4.LoadingViewModel
import app.charging4.LocaleAwareViewModel
import app.charging4.PaymentViewModel
import app.charging4.PlugStatusViewModel
import app.charging4.ProfileViewModel
import app.charging4.ScheduleViewModel
import app.charging4.ScreenViewModel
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
import app.device.NetworkMonitor
import app.device.PermissionChecker
import app.error.ErrorReporter
import app.events.EventHandler
import app.events6.EventEmitter
import app.flow10.ActionFlowFactory
import app.flow10.BoundsProvider
import app.flow10.CombinedFlowProvider
import app.flow10.CombinedLoader
import app.flow10.Collector
import app.flow10.DataFlowProvider
import app.flow10.DataProvider
import app.flow10.FlowEventHandler
import app.flow10.ForwardInputAction
import app.flow10.OverlayParams
import app.flow10.PluginLookup
import app.flow10.ResultMapper
import app.flow10.ResultTransformer
import app.flow10.SettingsHandler
import app.flow10.StateSink
import app.flow10.StreamProvider
import app.flow10.SyncProvider
import app.flow5.ExperimentFlags
import app.flow5.RemoteConfig
import app.flow6.DealerLookup
import app.velmetro.flow.DataFlowMapper
import app.velmetro.flow.ElapsedDaysMapper
import app.velmetro.flow.LocalDataSource
import app.velmetro.flow.SessionCleanupLoader
import app.velmetro.flow.ValidationFlow
import app.holder.Holder2
import app.navigation.NavigationState
import app.navigation.UiStateStore
import app.net.request.AuthTokenSource
import app.net.request.RefreshAction
import app.net.request.UrlRequestInvoker
import app.params.ParameterValues
import app.zensania.ConsentStateCollector
import app.zensania.LegalDocumentsAction
import app.zensania.LegalDocumentsFlowProvider
import charging.ArticleRepository
import charging.ApiClient2
import charging.ChargingProfilesDetailAction
import charging.ContentRepository
import charging.FeedRepository
import charging.NotificationSettings
import charging.ReminderScheduler
import charging.SyncManager
import charging.ThemeRepository
import app.resources.StringResource
import app.ui.menu.MenuWrapper
import app.userprofile.ObserveValidityAction
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// Shared body of several DI definitions; d selects which instance is built.
public class DefinitionFactory2(arity: Int, @JvmField val d: Int) :
    Lambda<Any>(arity), Function2<Scope, ParameterValues, Any> {
    /**
     * Each value of d maps to exactly one type, and the branch order has no effect because all the
     * labels are distinct constants. Renumbering a branch changes what every definition created
     * with that d builds.
     */
    override fun invoke(p1: Scope, p2: ParameterValues): Any = when (d) {
        // Each branch calls a constructor, so each invoke returns a new instance. Whether it is
        // shared is up to how the definition is registered.
        19 -> SessionCleanupLoader(p1.a(null, null, LocalDataSource::class))
        // Branch 16 passes DataFlowMapper::class to p1.a, so this type and the one built for
        // ValidationFlow are linked by class. Renaming or moving DataFlowMapper affects both.
        18 -> DataFlowMapper(
            p1.a(null, null, PermissionChecker::class),
            p1.a(null, null, LocalDataSource::class)
        )

        17 -> ElapsedDaysMapper()
        // Arguments go in the same order as the constructor's parameters. Swapping two of the same
        // declared type would still compile but pass the wrong objects.
        16 -> ValidationFlow(
            p1.a(null, null, LocalDataSource::class),
            p1.a(null, null, DataFlowMapper::class)
        )

        // The eight classes passed here are all distinct, so each argument position depends on one
        // key only.
        15 -> ChargingStationViewModel(
            p1.a(null, null, DataProvider::class),
            p1.a(null, null, StreamProvider::class),
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, ArticleRepository::class),
            p1.a(null, null, ValueUpdateHandler::class),
            p1.a(null, null, OverlayParams::class),
            p1.a(null, null, FlowEventHandler::class),
            p1.a(null, null, StringResource::class)
        )

        // PlugStatusViewModel and the other view models pass StringResource last. That position
        // follows each constructor's own signature, not a rule shared between them.
        14 -> PlugStatusViewModel(
            p1.a(null, null, StateSink::class),
            p1.a(null, null, PluginLookup::class),
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, ResultTransformer::class),
            p1.a(null, null, FlowEventHandler::class),
            p1.a(null, null, ResultMapper::class),
            p1.a(null, null, StringResource::class)
        )

        13 -> LoadingViewModel(
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, SyncProvider::class),
            p1.a(null, null, StringResource::class),
            p1.a(null, null, DataFlowProvider::class)
        )

        12 -> PaymentViewModel(
            p1.a(null, null, LegalDocumentsAction::class),
            p1.a(null, null, CancelSupplier::class)
        )

        11 -> ScreenViewModel(
            p1.a(null, null, LegalDocumentsAction::class),
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, EventEmitter::class),
            p1.a(null, null, ReminderScheduler::class),
            p1.a(null, null, ConsentStateCollector::class),
            p1.a(null, null, StringResource::class)
        )

        10 -> ChargingViewModel3(
            p1.a(null, null, ProviderAction::class),
            p1.a(null, null, CombinedLoader::class),
            p1.a(null, null, FeedRepository::class),
            p1.a(null, null, Collector::class),
            p1.a(null, null, ChargingProfilesDetailAction::class),
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, ActionExecutor::class),
            p1.a(null, null, EventHandler::class),
            p1.a(null, null, RequestHandler::class),
            p1.a(null, null, StringResource::class)
        )

        9 -> ScheduleViewModel(
            p1.a(null, null, BoundsProvider::class),
            p1.a(null, null, ForwardInputAction::class),
            p1.a(null, null, ChargingLimitCollector::class),
            p1.a(null, null, SettingsCollector::class),
            p1.a(null, null, EventCollector::class),
            p1.a(null, null, ActionFlowFactory::class),
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, StringResource::class),
            p1.a(null, null, VehicleRefreshAction::class)
        )

        8 -> ChargingSessionViewModel(
            p1.a(null, null, CombinedLoader::class),
            p1.a(null, null, ResolveAction::class),
            p1.a(null, null, ContentRepository::class),
            p1.a(null, null, HolderAction::class),
            p1.a(null, null, ApiClient2::class),
            p1.a(null, null, StringResource::class)
        )

        7 -> ChargeLimitViewModel(
            p1.a(null, null, CombinedFlowProvider::class),
            p1.a(null, null, SettingsHandler::class),
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, VehicleRefreshAction::class),
            p1.a(null, null, StringResource::class)
        )

        // Only ListenerInvoker is passed here. Many other branches pass it as well.
        6 -> ProfileViewModel(p1.a(null, null, ListenerInvoker::class))
        5 -> ChargingViewModel4(
            p1.a(null, null, DealerLookup::class),
            p1.a(null, null, NotificationSettings::class),
            p1.a(null, null, ThemeRepository::class)
        )

        4 -> InboxViewModel(p1.a(null, null, ThemeRepository::class))
        3 -> DetailViewModel(
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, SyncManager::class)
        )

        2 -> HomeViewModel(
            p1.a(null, null, LegalDocumentsFlowProvider::class),
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, UrlRequestInvoker::class)
        )

        1 -> LocaleAwareViewModel(
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, StringUpdateHandler::class),
            p1.a(null, null, LookupHandler::class),
            p1.a(null, null, UrlRequestInvoker::class)
        )

        // Holder2, ElapsedDaysMapper and DeeplinkHandler take no arguments, so these branches
        // never call p1.a.
        0 -> Holder2()
        // Branches 27, 28 and the else branch each pass ApiService::class to p1.a. Those three
        // types all depend on the same key.
        28 -> AnalyticsTracker(p1.a(null, null, ApiService::class))
        27 -> PinningUpdateAction(p1.a(null, null, ApiService::class))
        26 -> DeeplinkHandler()
        25 -> RefreshAction(p1.a(null, null, AuthTokenSource::class))
        // UrlRequestInvoker is built here. Branches 2, 1 and 22 pass UrlRequestInvoker::class to
        // p1.a, which ties them to this type.
        24 -> UrlRequestInvoker(p1.a(null, null, AuthTokenSource::class))
        // This branch passes DeeplinkHandler::class, the type built by branch 26. PackageManager
        // is an Android platform class, so something outside this when has to supply it.
        23 -> CustomTabsLauncher(
            p1.a(null, null, PackageManager::class),
            p1.a(null, null, DeeplinkHandler::class)
        )

        22 -> MenuWrapper(p1.a(null, null, UrlRequestInvoker::class))
        // FeedViewModel takes the types built by branches 16, 19 and 17 (ValidationFlow,
        // SessionCleanupLoader, ElapsedDaysMapper), plus nine others. It has twelve parameters,
        // the most of any branch.
        21 -> FeedViewModel(
            p1.a(null, null, ValidationFlow::class),
            p1.a(null, null, SessionCleanupLoader::class),
            p1.a(null, null, ElapsedDaysMapper::class),
            p1.a(null, null, ExperimentFlags::class),
            p1.a(null, null, RemoteConfig::class),
            p1.a(null, null, ListenerInvoker::class),
            p1.a(null, null, StringResource::class),
            p1.a(null, null, NavigationState::class),
            p1.a(null, null, UiStateStore::class),
            p1.a(null, null, AuthHolder::class),
            p1.a(null, null, ObserveValidityAction::class),
            p1.a(null, null, ErrorReporter::class)
        )

        // The else branch handles every d not listed above, including negative values and values
        // above 28. Any such d builds a LoggingInterceptor, so an unlisted d fails silently rather
        // than throwing.
        20 -> NetworkMonitor(p1.a(null, null, AppContext::class))
        else -> LoggingInterceptor(p1.a(null, null, ApiService::class))
    }
}
