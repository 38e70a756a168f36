package cz.beldavik.prinenix.app.main.system

import app.dashboard.PickerViewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * The definitions of the vehicle and feature screens (round 39, s39) that no loaded module registers.
 */
val startModuleS39 = module {
    // The range detail's view model (rangeIceDetail, app.ui10 ServiceScreen): di28's definition 0, as the
    // release's module built it.
    factory(definition = app.di28.DefinitionDispatcher(2, 0) as Definition<PickerViewModel>)
    // Its actions over the app's navigator (a NavigationTarget): the delivered car's tab and the map search of the
    // card's feature.
    factory { app.mapscreen.DeliveredInspectAction(get<app.flags3.Navigator>()) }
    factory { app.mapscreen.StationTypeHandler(get<app.flags3.Navigator>()) }
}
