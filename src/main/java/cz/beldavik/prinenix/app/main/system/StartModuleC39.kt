package cz.beldavik.prinenix.app.main.system

import org.koin.dsl.module

/**
 * The view models of the charging screens that the navigator opens and that no loaded module defines.
 */
val startModuleC39 = module {
    // The charging session being started (route initializeChargingSession): DefinitionFactory2's kind 12, which no
    // built module registers (its start-charging parameters and its close action).
    factory { app.charging4.PaymentViewModel(get(), get()) }
}
