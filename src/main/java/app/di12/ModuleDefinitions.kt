/*
 * Builds objects for a Koin container: each instance keeps a fixed index, and invoke uses it to
 * pick one class to construct, fetching every constructor argument from the Scope it is given.
 * Branches 0 to 19 assemble departure-timer and climate parts and end in view models that take the
 * trackers, use cases and providers built by earlier branches. Branches 20 to 25 build to-do,
 * search and session objects, and the rest build profile actions. Each argument is fetched through
 * the scope, so requesting a view model also runs the branches that build its inputs, and all of
 * those types must be resolvable in that scope when invoke runs.
 */
package app.di12

import app.account2.AccountFetcher
import app.account2.HolderAction
import app.account2.ProviderAction
import app.account2.ResolveAction
import app.account2.UserNameFetcher
import app.account2.UserProfileFetcher
import app.action3.ListenerInvoker
import app.action4.ActionMarker
import app.action4.SearchFlowFactory
import app.action4.TodoFlowFactory
import app.action4.TodoStorage
import app.action4.VehicleTodoDetailAction
import app.action5.ActionExecutor
import app.actions3.ClimateStateUseCase
import app.api.ApiClient2
import app.cache2.AppContext
import app.charging.ui2.DepartureTimersViewModel
import app.charging.ui2.ForecastViewModel
import app.charging.ui2.ItemsViewModel
import app.charging.ui2.SettingsViewModel
import app.charging.ui2.TemperatureLabelViewModel
import app.charging.ui2.TemperatureViewModel
import app.climate.ChargingLimitCollector
import app.climate.EventCollector
import app.climate.SettingsCollector
import app.data.RequestHandler
import app.data.pipeline.PipelineConfig
import app.data.pipeline.UserRepository
import app.departure.RequestPair
import app.departures.DepartureEventProvider
import app.departures.DepartureFlowProvider
import app.departures.DepartureFlowUseCase
import app.departures.DepartureHandleProvider
import app.departures.DepartureHost
import app.departures.DepartureInitializer
import app.departures.DepartureJobProvider
import app.departures.DepartureLoadUseCase
import app.departures.DepartureRepositoryFacade
import app.departures.DepartureSource
import app.departures.DepartureStreamUseCase
import app.departures.DepartureTimerTracker
import app.departures.DepartureTimersSource
import app.departures.DepartureTimersUpdater
import app.departures.PlannerEventDispatcher
import app.departures.PlannerTemperatureTracker
import app.departures.PlannerTracker
import org.koin.core.scope.Scope
import app.events.EventHandler
import app.events6.EventEmitter
import app.flows.LoadVehicleDetailsAction
import app.genx.mapping.GetTemperatureDefault
import app.loading.SilentLoadingNotifier
import app.login.LoginSession
import app.login.TokenPair
import asyncevent.ConnectionManager
import app.net.request.UrlRequestInvoker
import org.koin.core.parameter.ParametersHolder
import app.power.ChargingDialogFlow
import app.resources.StringResource
import app.ui.session.SessionStore
import app.ui.session.SessionViewModel
import app.userprofile.ClearTokenAction
import app.userprofile.LoadProfileAction
import app.userprofile.LoadSessionAction
import app.userprofile.SelectionTracker
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// Shared definition body for the module's factories and view models; index selects which one is built.
internal class ModuleDefinitions(arity: Int, private val index: Int) : Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * The container calls this when it needs an instance, and the result is typed Any?, so the
     * caller casts it to the registered type. Each index from 0 to 28 has its own branch. Every
     * other value, such as 29 or -1, reaches else and builds LoadProfileAction. If the scope
     * cannot resolve a requested type, that get call throws and nothing is built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (index) {
            0 -> {
                // Arguments are passed by position, so the fetch order and the call order must
                // match the constructor's parameter order. The object built here is the
                // DepartureTimerTracker that branch 15 fetches.
                val source = p1.get<DepartureSource>()
                val host = p1.get<DepartureHost>()
                DepartureTimerTracker(source, host)
            }
            1 -> {
                // This form turns the Java class into a KClass with getOrCreateKotlinClass and
                // passes it to get. It looks up the same type as the plain get<DepartureHost>()
                // used in other branches. The result feeds SettingsViewModel in branch 16.
                PlannerEventDispatcher(p1.get<DepartureHost>(
                    Reflection.getOrCreateKotlinClass(
                        DepartureHost::class.java)))
            }
            2 -> {
                val profileFetcher = p1.get<UserProfileFetcher>()
                val dialogFlow = p1.get<ChargingDialogFlow>()
                // The local names do not follow the types, so read the type argument of each get
                // to see what is passed. Here accountFetcher holds a RequestPair and
                // accountFetcher2 holds an EventEmitter.
                val accountFetcher = p1.get<RequestPair>()
                val accountFetcher2 = p1.get<EventEmitter>()
                // Branches 15 and 16 take this use case as the last argument of their view models.
                DepartureLoadUseCase(profileFetcher, dialogFlow, accountFetcher, accountFetcher2)
            }
            3 -> {
                val fetcher = p1.get<AccountFetcher>()
                val accountFetcher = p1.get<ChargingDialogFlow>()
                val accountFetcher2 = p1.get<RequestPair>()
                val accountFetcher3 = p1.get<EventEmitter>()
                // Only TemperatureViewModel in branch 14 consumes this stream use case, as its
                // last argument.
                DepartureStreamUseCase(fetcher, accountFetcher, accountFetcher2, accountFetcher3)
            }
            4 -> {
                DepartureHandleProvider(p1.get<DepartureHost>(
                    Reflection.getOrCreateKotlinClass(
                        DepartureHost::class.java)))
            }
            5 -> {
                val profileFetcher = p1.get<UserProfileFetcher>()
                val requestPair = p1.get<RequestPair>()
                val accountFetcher = p1.get<DepartureHost>()
                // Branches 8, 9, 11, 17 and 18 fetch DepartureFlowUseCase, so resolving any of
                // them first runs this branch and its three lookups.
                DepartureFlowUseCase(profileFetcher, requestPair, accountFetcher)
            }
            6 -> {
                DepartureTimersSource(p1.get<UserNameFetcher>(
                    Reflection.getOrCreateKotlinClass(
                        UserNameFetcher::class.java)))
            }
            7 -> {
                DepartureEventProvider(p1.get<ConnectionManager>(
                    Reflection.getOrCreateKotlinClass(
                        ConnectionManager::class.java)))
            }
            8 -> {
                val host = p1.get<DepartureHost>()
                val flowUseCase = p1.get<DepartureFlowUseCase>()
                val accountFetcher = p1.get<HolderAction>()
                // DepartureInitializer depends on the flow use case from branch 5. It is the first
                // argument of every view model in branches 14, 15, 17, 18 and 19, and it is also
                // wrapped by DepartureFlowProvider in branch 10.
                DepartureInitializer(host, flowUseCase, accountFetcher)
            }
            9 -> {
                val apiClient = p1.get<ApiClient2>()
                val flowUseCase = p1.get<DepartureFlowUseCase>()
                // The facade pairs the API client with the flow use case. Branches 11 and 14
                // consume it.
                DepartureRepositoryFacade(apiClient, flowUseCase)
            }
            10 -> {
                DepartureFlowProvider(p1.get<DepartureInitializer>(
                    Reflection.getOrCreateKotlinClass(
                        DepartureInitializer::class.java)))
            }
            11 -> {
                val profileFetcher = p1.get<UserProfileFetcher>()
                val repositoryFacade = p1.get<DepartureRepositoryFacade>()
                val accountFetcher = p1.get<DepartureFlowUseCase>()
                // The updater combines the profile fetcher with the facade from branch 9 and the
                // use case from branch 5. ItemsViewModel fetches it in branch 15.
                DepartureTimersUpdater(profileFetcher, repositoryFacade, accountFetcher)
            }
            12 -> {
                DepartureJobProvider(p1.get<DepartureHost>(
                    Reflection.getOrCreateKotlinClass(
                        DepartureHost::class.java)))
            }
            13 -> {
                PlannerTracker(p1.get<DepartureSource>(
                    Reflection.getOrCreateKotlinClass(
                        DepartureSource::class.java)))
            }
            14 -> {
                val initializer = p1.get<DepartureInitializer>()
                val repositoryFacade = p1.get<DepartureRepositoryFacade>()
                val accountFetcher = p1.get<ProviderAction>()
                val accountFetcher2 = p1.get<PlannerTemperatureTracker>()
                val accountFetcher3 = p1.get<ActionExecutor>()
                val eventHandler = p1.get<EventHandler>()
                val requestHandler = p1.get<RequestHandler>()
                val eventHandler2 = p1.get<StringResource>()
                val departureStreamUseCase = p1.get<DepartureStreamUseCase>()
                // Resolving this view model pulls in branches 8, 9 and 3, and through them branch
                // 5, before any of its nine arguments are passed. The second StringResource
                // argument sits in eighth position, between RequestHandler and the stream use
                // case.
                TemperatureViewModel(initializer, repositoryFacade, accountFetcher, accountFetcher2, accountFetcher3, eventHandler, requestHandler, eventHandler2, departureStreamUseCase)
            }
            15 -> {
                val initializer = p1.get<DepartureInitializer>()
                val timersUpdater = p1.get<DepartureTimersUpdater>()
                val accountFetcher = p1.get<DepartureTimerTracker>()
                val accountFetcher2 = p1.get<ActionExecutor>()
                val eventHandler = p1.get<EventHandler>()
                val requestHandler = p1.get<RequestHandler>()
                val eventHandler2 = p1.get<StringResource>()
                val eventHandler3 = p1.get<DepartureLoadUseCase>()
                // ItemsViewModel receives eight arguments. The tracker from branch 0 fills the
                // third position and the load use case from branch 2 fills the last.
                ItemsViewModel(initializer, timersUpdater, accountFetcher, accountFetcher2, eventHandler, requestHandler, eventHandler2, eventHandler3)
            }
            16 -> {
                val jobProvider = p1.get<DepartureJobProvider>()
                val listenerInvoker = p1.get<ListenerInvoker>()
                val accountFetcher = p1.get<PlannerEventDispatcher>()
                val accountFetcher2 = p1.get<ChargingLimitCollector>()
                val accountFetcher3 = p1.get<SettingsCollector>()
                val eventCollector = p1.get<EventCollector>()
                val eventHandler = p1.get<StringResource>()
                val eventHandler2 = p1.get<DepartureLoadUseCase>()
                // The first, third and last arguments come from branches 12, 1 and 2. The three
                // collectors between them come from definitions outside this class.
                SettingsViewModel(jobProvider, listenerInvoker, accountFetcher, accountFetcher2, accountFetcher3, eventCollector, eventHandler, eventHandler2)
            }
            17 -> {
                val initializer = p1.get<DepartureInitializer>()
                val resolveAction = p1.get<ResolveAction>()
                val accountFetcher = p1.get<HolderAction>()
                val accountFetcher2 = p1.get<DepartureFlowUseCase>()
                val accountFetcher3 = p1.get<DepartureEventProvider>()
                val eventDispatcher = p1.get<PlannerTracker>()
                val eventHandler = p1.get<StringResource>()
                val eventHandler2 = p1.get<DepartureHandleProvider>()
                val eventHandler3 = p1.get<SilentLoadingNotifier>()
                // This view model depends on branches 8, 5, 7, 13 and 4. Branch 13 in turn needs
                // DepartureSource, so that type must be resolvable here as well.
                ForecastViewModel(initializer, resolveAction, accountFetcher, accountFetcher2, accountFetcher3, eventDispatcher, eventHandler, eventHandler2, eventHandler3)
            }
            18 -> {
                val initializer = p1.get<DepartureInitializer>()
                val providerAction = p1.get<ProviderAction>()
                val accountFetcher = p1.get<DepartureFlowUseCase>()
                val accountFetcher2 = p1.get<DepartureEventProvider>()
                val accountFetcher3 = p1.get<ListenerInvoker>()
                val eventHandler = p1.get<StringResource>()
                // This shares the initializer, flow use case and event provider with
                // ForecastViewModel. It adds ProviderAction and ListenerInvoker.
                DepartureTimersViewModel(initializer, providerAction, accountFetcher, accountFetcher2, accountFetcher3, eventHandler)
            }
            19 -> {
                val initializer = p1.get<DepartureInitializer>()
                val temperatureDefault = p1.get<GetTemperatureDefault>()
                val accountFetcher = p1.get<ListenerInvoker>()
                val accountFetcher2 = p1.get<StringResource>()
                val eventHandler = p1.get<ClimateStateUseCase>()
                // Apart from the initializer from branch 8, every argument here comes from
                // definitions outside this class.
                TemperatureLabelViewModel(initializer, temperatureDefault, accountFetcher, accountFetcher2, eventHandler)
            }
            20 -> {
                VehicleTodoDetailAction(p1.get<TodoStorage>(
                    Reflection.getOrCreateKotlinClass(
                        TodoStorage::class.java)))
            }
            21 -> {
                val tokenPair = p1.get<TokenPair>()
                val actionMarker = p1.get<ActionMarker>()
                TodoFlowFactory(tokenPair, actionMarker)
            }
            22 -> {
                val actionMarker = p1.get<ActionMarker>()
                val flowFactory = p1.get<TodoFlowFactory>()
                // This branch and branch 21 each fetch ActionMarker separately. Whether they
                // receive the same instance depends on how ActionMarker is registered.
                SearchFlowFactory(actionMarker, flowFactory)
            }
            23 -> {
                // LoginSession takes only the AppContext that the scope resolves.
                LoginSession(p1.get<AppContext>(
                    Reflection.getOrCreateKotlinClass(
                        AppContext::class.java)))
            }
            24 -> {
                SessionStore(p1.get<VehicleTodoDetailAction>(
                    Reflection.getOrCreateKotlinClass(
                        VehicleTodoDetailAction::class.java)))
            }
            25 -> {
                val listenerInvoker = p1.get<ListenerInvoker>()
                val detailsAction = p1.get<LoadVehicleDetailsAction>()
                val accountFetcher = p1.get<TodoFlowFactory>()
                val accountFetcher2 = p1.get<SearchFlowFactory>()
                val requestInvoker = p1.get<UrlRequestInvoker>()
                val eventHandler = p1.get<StringResource>()
                SessionViewModel(listenerInvoker, detailsAction, accountFetcher, accountFetcher2, requestInvoker, eventHandler)
            }
            26 -> {
                // UserRepository is fetched here, in branch 27 and in the fallback branch.
                ClearTokenAction(p1.get<UserRepository>(
                    Reflection.getOrCreateKotlinClass(
                        UserRepository::class.java)))
            }
            27 -> {
                val config = p1.get<PipelineConfig>()
                val repository = p1.get<UserRepository>()
                val eventEmitter = p1.get<EventEmitter>()
                // SelectionTracker combines the PipelineConfig that branch 28 also uses with the
                // UserRepository and an EventEmitter. Branches 2 and 3 fetch EventEmitter as well.
                SelectionTracker(config, repository, eventEmitter)
            }
            28 -> {
                LoadSessionAction(p1.get<PipelineConfig>(
                    Reflection.getOrCreateKotlinClass(
                        PipelineConfig::class.java)))
            }
            else -> {
                // This branch is reached for index 29 and for any index that has no case above.
                LoadProfileAction(p1.get<UserRepository>(
                    Reflection.getOrCreateKotlinClass(
                        UserRepository::class.java)))
            }
        }
    }
}
