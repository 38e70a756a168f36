package cz.beldavik.prinenix.app.main.system

import activityevents.ActivityEventsObserver
import activityresult.ActivityResultHandler
import actions.ActivityActionHandler
import android.app.DownloadManager
import android.net.ConnectivityManager
import app.client.Processor
import app.download.DownloadHandler
import app.flowfilter.EventChannelHolder
import app.network.NetworkMonitor
import app.state9.ScreenState
import app.trip.events.TripEventChannel
import appstate.AppStateRepository
import appstate.AppStateRepositoryImpl
import clipboard.ClipboardHandler
import configuration.ConfigurationHandler
import country.CountryRepository
import country.CountryRepositoryImpl
import effects.ActivityEffectsHandler
import firebase.FirebaseService
import launcher.ResultLauncherHandler
import listeners.NetworkListener
import locale.CountryHandler
import locale.LocaleHandler
import location.LocationHandler
import logs.log
import mainactivity.AppFullyDrawnMetricInteractor
import mainactivity.AppStartObserver
import mainactivity.IntentEventHandler
import mainactivity.SplashScreenHandler
import monitoring.AppMonitor
import monitoring.MonitoringService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import overlay.OverlayHandler
import permission.PermissionManager
import permissions.PermissionHandler
import phrase.PhraseInitializer
import pushevents.PushHandler
import pushhandling.MarketingCloudHandler
import pushhandling.MessageProcessor
import pushstore.NotificationRepository
import pushstore.TokenSubscriber
import pushstore.TriggerStore
import session.DispatcherProvider
import session.FuelingAnalytics
import session.FuelingRepository
import session.SessionStateStore
import session.ActivitySessionHandler
import shake.ShakeHandler
import sync.SyncManager
import systemevents.IntentProcessor
import systemevents.LocaleChangeObserver
import theme.NightModeHandler
import widget.WidgetActionHandler

/**
 * What the start injects of its own: the services started with the app, the handlers the activity
 * wires to its lifecycle, and what the push, fueling and widget services use. Each is a single, so
 * the handlers outlive a recreated activity and are attached to the new one.
 */
val startModule = module {
    single { MonitoringService(androidApplication()) }
    single { FirebaseService() }
    single { PhraseInitializer() }
    single { SyncManager(getAll()) }

    single { AppStateRepositoryImpl() } bind AppStateRepository::class
    single { CountryRepositoryImpl() } bind CountryRepository::class

    single { ActivityEventsObserver() }
    single { ScreenState() }
    single { ClipboardHandler(get()) }
    single { ActivityResultHandler() }
    single { ConfigurationHandler(androidContext()) }
    single { LocationHandler(androidContext(), get(), get(), get()) }
    single { TripEventChannel() }
    single { ShakeHandler(androidContext(), get()) }
    single { IntentEventHandler() }
    single { AppFullyDrawnMetricInteractor(get()) }
    single { PermissionManager() } bind Processor::class
    single { PermissionHandler(get()) }
    single { SplashScreenHandler(get()) }
    single { LocaleChangeObserver(get()) }
    single { IntentProcessor() }
    single { AppMonitor(get()) }
    single { AppStartObserver(androidContext()) }
    single { ActivityEffectsHandler() }
    single { WidgetActionHandler(androidContext()) }
    single { ActivitySessionHandler() }
    single { EventChannelHolder() }
    single { DownloadHandler(androidContext().getSystemService(DownloadManager::class.java)!!, get()) }
    single { ResultLauncherHandler() }
    single { OverlayHandler() }
    single { ActivityActionHandler() }
    single { NightModeHandler() }
    single { get<NightModeHandler>().themeState }
    single { LocaleHandler() }
    single { CountryHandler(get()) }
    single {
        NetworkMonitor(androidContext().getSystemService(ConnectivityManager::class.java)!!, NetworkListener { connected ->
            log { "Network connected: $connected" }
        })
    }

    single { PushHandler() }
    single { TokenSubscriber(androidContext()) }
    single { MarketingCloudHandler() }
    single { MessageProcessor() }
    single { NotificationRepository(get()) }
    single { TriggerStore() }

    // The discover feed's store (app.velmetro.flow.LocalDataSource, which the feed's clean-up and loads hold): one
    // for the app, so that what one load stored is what the next one reads; no loaded module of the feed registers it.
    single<app.velmetro.flow.LocalDataSource> { network.NetworkMonitor() }

    single { FuelingAnalytics() }
    single { SessionStateStore() }
    single { DispatcherProvider() }
    single { FuelingRepository(get()) }
}

