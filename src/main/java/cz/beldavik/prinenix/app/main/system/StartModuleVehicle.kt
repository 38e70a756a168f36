package cz.beldavik.prinenix.app.main.system

import org.koin.dsl.module

/**
 * The launch's definitions of the vehicle helper: the vehicle, booking, climate, charging and licence screens' hosts,
 * stores and sources that no loaded module registers.
 */
val startModuleVehicle = module {
    // The navigator as the enrollment, climate, booking, backup, fuel, reader, flow, licence and test-drive actions
    // hold it: the app's navigator (a single of a loaded module), which implements each and which the actions cast to.
    single<aircon.BraveLinState> { get<app.flags3.Navigator>() }
    single<app.booking.BookingNavigator> { get<app.flags3.Navigator>() }
    single<app.vehicle.backup.BackupHost> { get<app.flags3.Navigator>() }
    single<app.flow15.PreferenceMarker> { get<app.flags3.Navigator>() }
    single<app.vehicle5.ReaderContext> { get<app.flags3.Navigator>() }
    single<app.flows.ActionTarget> { get<app.flags3.Navigator>() }
    single<app.licenses.Commission> { get<app.flags3.Navigator>() }
    single<testdrive.TestDriveHost> { get<app.flags3.Navigator>() }
}
