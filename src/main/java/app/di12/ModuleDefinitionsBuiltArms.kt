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

/*
 * The definition of ModuleDefinitions that the Koin modules register (ModuleDefinitions.kt holds the whole R8-merged
 * class, left out of the build: its other kinds build dependencies over classes that exist nowhere, and no module
 * registers them): 18, as app.di.modules4.ModuleLambda registers it. Any other kind throws IllegalStateException.
 */
// Shared definition body for the module's factories and view models; index selects which one is built.
internal class ModuleDefinitions(arity: Int, private val index: Int) : Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Builds one object per call. Only the scope p1 is read; the parameter values p2 are never
     * used, so no definition here can take call-site arguments.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Each index maps to exactly one type. Any index outside 0..28, including a negative one,
        // falls through to the else branch and builds LoadProfileAction, so a new definition needs
        // its own branch before else.
        return when (index) {
            18 -> {
                val initializer = p1.get<DepartureInitializer>()
                val providerAction = p1.get<ProviderAction>()
                val departureFlowUseCase = p1.get<DepartureFlowUseCase>()
                // departureEventProvider is DepartureEventProvider (index 7), which needs
                // ConnectionManager.
                val departureEventProvider = p1.get<DepartureEventProvider>()
                val listenerInvoker = p1.get<ListenerInvoker>()
                val stringResource = p1.get<StringResource>()
                DepartureTimersViewModel(initializer, providerAction, departureFlowUseCase, departureEventProvider, listenerInvoker, stringResource)
            }
            else -> throw IllegalStateException("ModuleDefinitions has no arm for kind $index")
        }
    }
}
