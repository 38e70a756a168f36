package cz.beldavik.prinenix.app.main.system

import app.action3.FlowHelper
import app.flow3.UiEvent
import app.parking.CommissionSpec
import app.parking.UpdatesSource
import app.parking.VehicleHealthSource
import app.parking.WarningsSource
import kotlinx.coroutines.flow.Flow
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Definitions that screens opened through the navigator need and that no loaded module gives (stop 38's route walk).
 */
val startModuleNavigatorScreens = module {
    // The climate control (Mod3) screen's view model (ConfigBlock kind 9 registered it through a DefinitionFactory that
    // exists nowhere). Its untyped slots as AirConditionerViewModel (the other climate screen) fills its own: the stop
    // while it runs is the stop use case (SessionStartup), the pull-to-refresh the status refresh (VehicleRefreshAction),
    // the target temperature goes through ServiceEventProvider; the licence and window-heating slots are read only by
    // collectors left out of the build (CollectCombinedCoroutine, ParkingStringSupplier), so they stay empty. The car's
    // climate status, the requests' follow-up and the error sink are the other climate screen's (AirConditionerViewModel);
    // the fuel heater's start is the S-PIN start (AirConditionerController), as the Mod3 tile holds it.
    viewModel {
        app.climate4.PlanEditViewModel(
            get(), null, get<app.actions3.SessionStartup>(), null, get<app.demo.VehicleRefreshAction>(),
            get<app.actions3.ServiceEventProvider>(), get(), get(), get(), get(), get(), get(),
        )
    }

    // The delivery session (config15 DefinitionLambda kinds 26/27's DeliveryStore, a name that exists nowhere): the
    // session stopper that DeliveryStateUpdate and the delivery CombinedFlowProvider cast it to. One for the app: its
    // stop signal is shared by the delivery flows.
    single { shop.VehicleSessionStopper(get()) }

    // The vehicle health report (WarningsViewModel's use cases, the app.parking names that no class implements): its
    // cache (auth3.TokenRefresher, the parking holder: its mutex, report state and "first scan" flag), the report as
    // the screen follows it (the cached, locked load: parking.CombinedFlowProvider; ActionFactory kind 0 reads the
    // same object as CommissionSpec), a fresh load for the refresh (DashboardFlowProvider, the report API's call), and
    // whether the scan animation plays (the holder's flag, ReadHolderValue).
    single { app.auth3.TokenRefresher(get()) } binds arrayOf(app.parking.Refreshable::class, app.parking.StateHolder::class)
    factory { app.parking.DashboardFlowProvider(get(), get(), get()) }
    factory { app.parking.CombinedFlowProvider(get(), get()) }
    factory<WarningsSource> {
        val source = get<app.parking.CombinedFlowProvider>()
        WarningsSource { FlowHelper.toFlow(source) as Flow<UiEvent<*>> }
    }
    factory<CommissionSpec> {
        val source = get<app.parking.CombinedFlowProvider>()
        CommissionSpec { FlowHelper.toFlow(source) as Flow<UiEvent<*>> }
    }
    factory<UpdatesSource> {
        val source = get<app.parking.DashboardFlowProvider>()
        UpdatesSource { FlowHelper.toFlow(source) as Flow<UiEvent<*>> }
    }
    factory<VehicleHealthSource> {
        val flag = app.parking.ReadHolderValue(get())
        VehicleHealthSource { flag.invoke() as Boolean }
    }
}
