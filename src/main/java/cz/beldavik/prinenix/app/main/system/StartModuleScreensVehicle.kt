package cz.beldavik.prinenix.app.main.system

import app.dashboard.PickerViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import org.koin.dsl.module

/**
 * The definitions of the vehicle and feature screens that no loaded module registers.
 */
val startModuleScreensVehicle = module {
    // The range detail's view model (rangeIceDetail, app.ui10 ServiceScreen): di28's definition 0, as the
    // release's module built it.
    factory(definition = app.di28.DefinitionDispatcher(2, 0) as Definition<PickerViewModel>)
    // Its actions over the app's navigator (a NavigationTarget): the delivered car's tab and the map search of the
    // card's feature.
    factory { app.mapscreen.DeliveredInspectAction(get<app.flags3.Navigator>()) }
    factory { app.mapscreen.StationTypeHandler(get<app.flags3.Navigator>()) }
    // The delivered car's details (vehicleDetails: app.ui9 VehicleCertificateScreens' DeliveredVehicleDetailsScreen)
    // and the openers of its rename and licence plate screens (as di32's left-out DefinitionLambda ids 14 and 17 build
    // them).
    factory { app.certificate2.RenameVehicleHandler(get<app.certificate2.LocalDatabase>(), get<app.account2.HolderResetAction>()) }
    factory { app.certificate2.EditLicensePlateHandler(get<app.certificate2.LocalDatabase>(), get<app.account2.HolderResetAction>()) }
    // Its digital certificate's generation and download (di32's left-out ids 13 and 12) over the vehicle-information
    // API's loader and the BFF's host, which no module registers together.
    factory {
        app.certificate.ScreenDependencies(get<app.data.remote.ApiRequester>(),
            get<app.loader.Loader>(named(cz.prinenix.api.bff.v1.VehicleInformationApi::class.getFullName() + "null")),
            get<app.environment.EnvironmentHostProvider>())
    }
    factory { app.certificate2.OrderFlowProvider(get(), get(), get()) }
    factory { app.certificate2.VehicleStateFlowProvider(get(), get(), get(), get(), get()) }
    viewModel {
        app.vehicledetails.DeliveredVehicleDetailsViewModel(get<app.account2.SessionFactoryAction>(), get<app.flags3.Navigator>(),
            get<app.certificate2.RenameVehicleHandler>(), get<app.certificate2.EditLicensePlateHandler>(),
            get<app.dispatch8.ActionInvoker>(), get<app.action5.ActionExecutor>(), get<app.resources.StringResource>(),
            get(), get(), get(), get<app.flowfilter.EventChannelHolder>())
    }
}
