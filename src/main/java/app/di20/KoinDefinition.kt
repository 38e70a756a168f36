/*
 * Builds the objects a Koin module hands out. Most cases of invoke cast the first argument to a
 * Scope, resolve their dependencies from it and return what they build: an HTTP logging
 * interceptor, an image loader, Retrofit service proxies, repositories, a widget worker and a view
 * model with dozens of collaborators. Several cases look up a Loader under a named qualifier built
 * from a class's full name, so the matching definition must be registered under exactly that
 * string. The last two branches differ: they treat the first argument as a StateBundle, store the
 * second argument as a callback and return Unit.
 */
package app.di20

import android.app.Application
import androidx.work.WorkerParameters
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import cz.prinenix.api.bff.v1.GarriVia
import cz.prinenix.api.bff.v1.FeedbackApi
import cz.prinenix.api.bff_fueling.v2.FuelingApi
import cz.prinenix.api.bff_widgets.v2.WidgetsApi
import cz.prinenix.api.vas.EnrollmentApi
import cz.prinenix.api.vas.SessionApi
import cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService
import cz.beldavik.prinenix.feature.widget.system.LocalWidgetWorker
import app.vehicle.backup.CreateBackupFlowAction
import coil.ImageLoader.Builder as ImageLoaderBuilder
import coil.ImageLoader as ImageClient
import app.data2.PreferencesRepository
import app.userprofile.ObserveValidityAction
import app.servicedetail.ServiceRefreshFlow
import app.velmetro.prefs.Settings2
import app.velmetro.prefs.StringHolder
import app.velmetro.prefs.FlagHolder
import app.velmetro.prefs.VelmetroTimerPrefs
import app.vehicle5.VehicleConnectionStatusAction
import app.vehicle5.OpenDemoGarageAction
import app.vehicle5.OpenGarageAction
import app.vehicle5.OpenMessageCenterAction
import app.vehicle5.OpenServicesBackupAction
import app.vehicle5.OpenEnrollmentVinInputAction
import app.vehicle5.VehicleDependenciesAction
import app.vehicle5.VehicleFlowFactory
import app.vehicle5.UpdateBatterySupportAction
import app.vehicle5.FeatureMapper
import app.vehicle5.VehicleStateLoader
import app.vehicle5.StatusFlowProvider
import app.vehicle5.CarCommandHandler
import app.vehicle5.VehicleDashboardFactory
import app.networklog.NetworkLogDao
import app.networklog.NetworkLogRepository
import app.vehicle.ui3.VehicleViewModel
import app.widget.StatusWidgetContent
import app.activation.FlowSupplier
import app.activation.EnrollmentResetSupplier
import app.mapscreen.FilteredFlowProvider
import app.mapscreen.MapScreenStore
import app.account2.ActivationStatusMapper
import app.account2.SessionFactoryAction
import app.account2.HolderAction
import app.account2.PipelineAction
import app.ui9.ScannerScreens
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import app.data.remote.ApiRequester
import app.loader.Loader
import app.billing.session.BillingRecord
import app.billing.session.FeedRepository
import app.billing.session.LocalDataSource
import app.bridge.createUnsafeLazy
import app.di7.DefinitionProvider
import app.auth.AuthHolder
import app.coroutines.RatingPromptGate
import app.vehicle.coroutines.UpdateStatusProvider
import app.features.FeatureFlagProvider
import app.events.EventHandler
import app.data.RequestHandler
import app.vehicle.backup.NotifyResultAction
import app.vehicle.backup.ServiceBackupLookup
import app.flow6.BatchRunner
import app.flow6.StartupFlow
import app.flow6.DealerLookup
import stringres.StringResource
import app.action5.ActionExecutor
import app.action5.ActionResolver
import app.pins.DataLoader
import app.mapping2.OverviewPresenter
import app.mapping2.DetailPresenter
import app.flow15.FuelTypeSubmitHandler
import app.enrollment2.CloseSessionAction
import app.enrollment2.EventEmitter
import app.demo.DemoEnableRunner
import app.demo.VehicleRefreshAction
import org.koin.core.scope.Scope
import app.session4.StateBundle
import app.di22.ProviderConfig
import app.binding.DependencyPair
import app.payment.flow.PaymentResultProvider
import app.payment.flow.DataProcessingStep
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import org.koin.android.error.MissingAndroidContextException
import applog.LoggerFunction
import toggle.ToggleState
import toggle.ToggleHolder
import app.ui10.tagFor

// Several definition bodies merged into one class; caseIndex selects the body that runs.
class KoinDefinition(
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Any?, so each caller must cast the result to the type its definition promises. p1 is
     * a Scope in most branches and a StateBundle in the last two. p2 is read only for the worker
     * parameters and the two callbacks. A wrong argument type surfaces as a ClassCastException at
     * the cast inside the branch, not at the call site.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // LoggerFunction is the sink that receives each formatted log line; the
                // interceptor does not print on its own.
                val cfg = LoggingInterceptor(LoggerFunction(28))
                // BODY is the most verbose OkHttp level and logs request and response lines,
                // headers and full bodies.
                cfg.level = LoggingInterceptor.Level.BODY
                return cfg
            }
            1 -> {
                val scope = p1 as Scope
                // createHttpClient is an extension that only compiles inside HttpClientFactory's
                // receiver, which is why the call is wrapped in with.
                return with(HttpClientFactory) { scope.createHttpClient() }
            }
            2 -> {
                val scope = p1 as Scope
                // The catch turns any resolution failure into a MissingAndroidContextException with a setup
                // hint. The original exception is not attached, so its own message is lost.
                val appContext: Application = try {
                    scope.get<Application>()
                } catch (e: Exception) {
                    throw MissingAndroidContextException(
                        "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."
                    )
                }
                // The builder needs the Application context, so it can only be created after the
                // lookup above succeeds.
                val loader = ImageLoaderBuilder(appContext)
                // The lazy defers building the call factory from the DefinitionProvider until the
                // image loader first needs it, so creating this loader does not build that
                // factory.
                val fetchers = createUnsafeLazy(DefinitionProvider(scope, 3))
                // The lambda reads fetchers.value on each call, and the lazy resolves the factory
                // on the first read only. The cast to okhttp3.Call.Factory throws if the provider
                // yields any other type.
                loader.callFactory { fetchers.value as okhttp3.Call.Factory }
                return loader.build()
            }
            3 -> {
                val state = ToggleState()
                // The toggle is switched on before it is handed out, so consumers never see the
                // default state of a fresh ToggleState.
                state.enabled = true
                return state
            }
            4 -> {
                val scope = p1 as Scope
                val settingsStore = scope.get<PreferencesRepository>()
                // ToggleHolder is backed by the same PreferencesRepository that case 11 passes to
                // VelmetroTimerPrefs, if the scope returns a single instance.
                return ToggleHolder(settingsStore)
            }
            8 -> {
                val scope = p1 as Scope
                val requestSender = scope.get<ApiRequester>()
                // The qualifier is the class's full name with the literal text null appended. For
                // FuelingApi it is cz.prinenix.api.bff_fueling.v2.FuelingApinull, and the Loader
                // must be registered under that exact string or resolution fails.
                val requestExecutor = scope.get<Loader>(named(FuelingApi::class.getFullName() + "null"))
                return Settings2(requestSender, requestExecutor)
            }
            9 -> {
                val state = StringHolder()
                // The holder starts with an empty value set explicitly rather than whatever
                // StringHolder assigns by default.
                state.value = ""
                return state
            }
            10 -> {
                return FlagHolder()
            }
            11 -> {
                val scope = p1 as Scope
                val settings = scope.get<PreferencesRepository>()
                return VelmetroTimerPrefs(settings)
            }
            12 -> {
                // Returns the service's Class object, not an instance, so whoever resolves this
                // definition must start the service itself.
                return StartSessionPollingService::class.java
            }
            14 -> {
                val scope = p1 as Scope
                // Both VAS APIs resolve the same qualified Retrofit, so they share its base URL,
                // client and converters.
                val retrofit = scope.get<Retrofit>(tagFor("vas-api-retrofit"))
                // retrofit.create returns a proxy that turns calls on the interface into HTTP
                // requests. No request is made here.
                return retrofit.create(EnrollmentApi::class.java)
            }
            15 -> {
                val scope = p1 as Scope
                val retrofit = scope.get<Retrofit>(tagFor("vas-api-retrofit"))
                return retrofit.create(SessionApi::class.java)
            }
            18 -> {
                val scope = p1 as Scope
                // Each of the 47 lookups below must have a definition in the scope; if any is
                // missing, Koin fails the whole resolution and no view model is created.
                val postSession = scope.get<SessionFactoryAction>()
                val getVehicleId = scope.get<VehicleFlowFactory>()
                val checkAvailability = scope.get<FeatureMapper>()
                val startGarage = scope.get<OpenGarageAction>()
                val getVehicleModel = scope.get<OpenDemoGarageAction>()
                val resolveVehicle = scope.get<VehicleDependenciesAction>()
                val checkFirstRunAsync = scope.get<ActivationStatusMapper>()
                val cacheImages = scope.get<UpdateBatterySupportAction>()
                val getVehicleNumber = scope.get<CreateBackupFlowAction>()
                val loadServices = scope.get<VehicleStateLoader>()
                val isStatusMock = scope.get<StatusFlowProvider>()
                val updateChargeStatus = scope.get<HolderAction>()
                val getBatterySupports = scope.get<EnrollmentResetSupplier>()
                val resolveVin = scope.get<OpenEnrollmentVinInputAction>()
                val openMessageCenter = scope.get<OpenMessageCenterAction>()
                val requestBackup = scope.get<OpenServicesBackupAction>()
                val scheduleFetch = scope.get<PipelineAction>()
                val findTripPredictions = scope.get<DataLoader>()
                val decodePins = scope.get<OverviewPresenter>()
                val navigateToWebview = scope.get<DetailPresenter>()
                val runTransientTask = scope.get<BatchRunner>()
                val resolveResources = scope.get<StringResource>()
                val closeSession = scope.get<ActionExecutor>()
                val restProvider = scope.get<ActionResolver>()
                val postEvent = scope.get<EventHandler>()
                val currentValue = scope.get<RequestHandler>()
                val notifyResultAction = scope.get<NotifyResultAction>()
                val isTripFresh = scope.get<ServiceBackupLookup>()
                val flowSupplier = scope.get<FlowSupplier>()
                val getVehicleSmart = scope.get<VehicleConnectionStatusAction>()
                val saveModel = scope.get<EventEmitter>()
                val triggerJobUpdates = scope.get<CloseSessionAction>()
                val getLatestData = scope.get<ObserveValidityAction>()
                val isBatterySupported = scope.get<DemoEnableRunner>()
                val runCallback = scope.get<VehicleRefreshAction>()
                val startBackup = scope.get<StartupFlow>()
                val filteredFlowProvider = scope.get<FilteredFlowProvider>()
                val mapScreenStore = scope.get<MapScreenStore>()
                val fuelTypeSubmitHandler = scope.get<FuelTypeSubmitHandler>()
                val serviceRefreshFlow = scope.get<ServiceRefreshFlow>()
                val dealerLookup = scope.get<DealerLookup>()
                val commandDispatcher = scope.get<CarCommandHandler>()
                val credentialSource = scope.get<AuthHolder>()
                val recordSessionEnd = scope.get<RatingPromptGate>()
                val updateDataSupplier = scope.get<UpdateStatusProvider>()
                val classificationApi = scope.get<VehicleDashboardFactory>()
                val createTripSegments = scope.get<FeatureFlagProvider>()
                // Arguments are positional, so their order must match VehicleViewModel's
                // constructor exactly. Swapping two of the same type would compile and silently
                // wire the wrong collaborator.
                return VehicleViewModel(
                    postSession, getVehicleId, checkAvailability, startGarage, getVehicleModel,
                    resolveVehicle, checkFirstRunAsync, cacheImages, getVehicleNumber,
                    loadServices, isStatusMock, updateChargeStatus, getBatterySupports,
                    resolveVin, openMessageCenter, requestBackup, scheduleFetch,
                    findTripPredictions, decodePins, navigateToWebview, runTransientTask,
                    resolveResources, closeSession, restProvider, postEvent, currentValue,
                    notifyResultAction, isTripFresh, flowSupplier, getVehicleSmart,
                    saveModel, triggerJobUpdates, getLatestData, isBatterySupported,
                    runCallback, startBackup, filteredFlowProvider, mapScreenStore,
                    fuelTypeSubmitHandler, serviceRefreshFlow, dealerLookup, commandDispatcher,
                    credentialSource, recordSessionEnd, updateDataSupplier, classificationApi,
                    createTripSegments,
                )
            }
            20 -> {
                val scope = p1 as Scope
                val requestExecutor = scope.get<ApiRequester>()
                // The Loader is keyed by WidgetsApi's full name plus null, although the result is
                // a BillingRecord.
                val requestSender = scope.get<Loader>(named(WidgetsApi::class.getFullName() + "null"))
                return BillingRecord(requestExecutor, requestSender)
            }
            21 -> {
                val scope = p1 as Scope
                // Unlike the cases above, this qualifier is built from LocalDataSource rather than
                // an API interface.
                val api = scope.get<Loader>(named(LocalDataSource::class.getFullName() + "null"))
                return FeedRepository(api)
            }
            22 -> {
                val scope = p1 as Scope
                val deps = scope.get<PaymentResultProvider>()
                val unsafePinFactory = scope.get<DataProcessingStep>()
                // Two image clients are resolved, one under the bff-api-auth-no-ssl-pinning
                // qualifier and one unqualified, so both definitions must exist.
                val safePinFactory = scope.get<ImageClient>(tagFor("bff-api-auth-no-ssl-pinning"))
                val workerParams = scope.get<ImageClient>()
                // StatusWidgetContent is constructed directly, so each worker gets its own
                // instance instead of one from the scope.
                val repository = StatusWidgetContent()
                val shortcutCreator = ScannerScreens.resolveContext(scope)
                // WorkerParameters are not in the scope; they come from the parameters passed when
                // the worker is resolved. Resolving without a ParametersHolder fails at this cast.
                val application = (p2 as ParametersHolder).get<WorkerParameters>()
                // The constructor takes seven positional arguments, and their order must match
                // LocalWidgetWorker's declaration.
                return LocalWidgetWorker(deps, unsafePinFactory, safePinFactory, workerParams, repository, shortcutCreator, application)
            }
            23 -> {
                val scope = p1 as Scope
                val requestSender = scope.get<ApiRequester>()
                // Same pattern as case 8, keyed by GarriVia's full name plus null.
                val requestExecutor = scope.get<Loader>(named(GarriVia::class.getFullName() + "null"))
                return DependencyPair(requestSender, requestExecutor)
            }
            25 -> {
                val scope = p1 as Scope
                val requestExecutor = scope.get<ApiRequester>()
                // Keyed by FeedbackApi's full name plus null.
                val requestSender = scope.get<Loader>(named(FeedbackApi::class.getFullName() + "null"))
                return ProviderConfig(requestExecutor, requestSender)
            }
            26 -> {
                val scope = p1 as Scope
                // Keyed by NetworkLogDao's full name plus null, so the repository reads through a
                // Loader registered for that DAO.
                val api = scope.get<Loader>(named(NetworkLogDao::class.getFullName() + "null"))
                return NetworkLogRepository(api)
            }
            28 -> {
                // This branch does not construct anything; it only updates a callback slot on the
                // bundle.
                p1 as StateBundle
                // p2 may be null, which clears the slot. A non-null value that is not a Function1
                // throws here, before anything is written.
                p1.seventhCallbackState.value = p2 as Function1<*, *>?
                return Unit
            }
            else -> {
                // Works the same way as case 28, but writes eighthCallbackState instead of
                // seventhCallbackState.
                p1 as StateBundle
                // Every caseIndex not matched above lands here, so an out-of-range index writes
                // the eighth callback instead of failing.
                p1.eighthCallbackState.value = p2 as Function1<*, *>?
                return Unit
            }
        }
    }
}
