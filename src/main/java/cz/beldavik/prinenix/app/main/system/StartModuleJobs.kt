package cz.beldavik.prinenix.app.main.system

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * What the jobs from the program's start resolve that no loaded module defines.
 */
val startModuleJobs = module {
    // The sign-in: the app's browser (DefinitionFactory2 kind 23, left out with its dispatcher) over the device's
    // package manager and the deeplink handler; the activity's result handler launches its links.
    single { app.browser.CustomTabsLauncher(androidContext().packageManager, get()) }

    // The signed-in home screen's vehicle overview (ScreenComposables.HomeScreen), as di29 DefinitionFactory kind 16
    // builds it (app.vehicle.config.ConfigBlock registers it in a module that nothing loads).
    viewModel { app.viewmodel5.PresenterViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Its navigation steps (kinds 13-15) over the navigator, which they take as ViewModelBase.
    factory<app.navigation3.ViewModelBase> { get<app.flags3.Navigator>() }
    factory { app.navigation3.NavigateToGarage(get()) }
    factory { app.navigation3.NavigateToMessageCenter(get()) }
    factory { app.navigation3.NavigateToOrderedVehicleDetails(get()) }
}
