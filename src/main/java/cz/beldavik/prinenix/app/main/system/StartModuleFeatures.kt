package cz.beldavik.prinenix.app.main.system

import app.cache2.ValidityTracker
import app.di22.HandlerHolder
import app.dispatch3.DefaultScope
import app.flow7.ValueSource
import app.loader.Loader
import app.loyalty.AccountRepository
import app.loyalty.ArticleRepository
import app.loyalty.FeedRepository
import app.network.vpn.ConnectivityMonitor
import app.notification.CommissionWithSpecs
import app.session3.ClosingController
import app.session3.ModelStore
import app.session3.SessionController
import app.state.ValueHolder
import app.state7.UseCase
import app.storedevents.OfflineEventRepository
import app.storedevents.OfflineEventStore
import app.telemetry.BraveLinViewModel
import app.telemetry.StatusUpdater
import app.telemetry2.TelemetryRecorder
import app.typeinfo.typeQualifier
import app.usecase.StateUseCase
import app.vehicle3.PriceInfoValue
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import io.opentelemetry.sdk.trace.SdkTracerProvider
import java.util.function.Supplier
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import place.ItemRepository
import place.UserPreferencesDao
import theme.ThemeState

/**
 * The start's definitions of the features helper: the stores and sources that the launch resolves and that no
 * other module registers.
 */
val startModuleFeatures = module {
    // IsAutomaticMode compares the stored theme with the theme last emitted into the theme state (EmitHandler
    // emits the resolved one there); the holder takes that theme when the check is built.
    factory<ValueSource> { ValueHolder(get<ThemeState>().selectedTheme.value) }

    // The store of VinFlowFactory's results (ResultCollector writes the price info into it); one store, shared
    // with FlowSupplier.
    single<UseCase> { StateUseCase<PriceInfoValue>() }

    // CategoryUpdater writes the picked feedback category into the holder that ResultHandler reads.
    factory<CommissionWithSpecs> { get<HandlerHolder>() }

    // The loyalty session stores: challenges, member (enrolment, referral, tab) and account; each keeps its own
    // cache validity, so resetting one leaves the others fresh.
    single { SessionController(ValidityTracker(ValidityTracker.DEFAULT_VALIDITY)) } bind ArticleRepository::class
    single { ModelStore() } bind FeedRepository::class
    single { ClosingController(ValidityTracker(ValidityTracker.DEFAULT_VALIDITY)) } bind AccountRepository::class

    // Telemetry: the use-case reporter's log goes to the OpenTelemetry SDK while the VPN is up, else to the
    // offline event store. No exporter is configured (no telemetry endpoint is known here).
    single<OpenTelemetrySdk> {
        OpenTelemetrySdk.builder()
            .setTracerProvider(SdkTracerProvider.builder().build())
            .setLoggerProvider(SdkLoggerProvider.builder().build())
            .build()
    }
    single { OfflineEventStore(androidContext()) } bind OfflineEventRepository::class
    single { ConnectivityMonitor(androidContext(), DefaultScope.instance) }
    single { TelemetryRecorder(get(), get(), get()) }
    single { BraveLinViewModel(get()) }
    factory { StatusUpdater(get(), get(), get(), get()) }

    // The preferences repository reads its DAO on each query; the database opens once through its suspending
    // loader (on the default scope), so the first query waits for it and later ones get it at once.
    single {
        val loader = get<Loader>(typeQualifier<ApplicationDatabase>())
        ItemRepository(Supplier<UserPreferencesDao> { runBlocking { loader.loadFirst<ApplicationDatabase>().getRecentPlaceDao() } })
    }
}
