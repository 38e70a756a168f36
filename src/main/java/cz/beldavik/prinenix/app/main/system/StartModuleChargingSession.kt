package cz.beldavik.prinenix.app.main.system

import org.koin.dsl.module

/**
 * The view models of the charging screens that the navigator opens and that no loaded module defines.
 */
val startModuleChargingSession = module {
    // The charging session being started (route initializeChargingSession): DefinitionFactory2's kind 12, which no
    // built module registers (its start-charging parameters and its close action).
    factory { app.charging4.PaymentViewModel(get(), get()) }
    // The charging session screen (route chargingSession): DefinitionFactory2's kind 11 (the original's ScreenViewModel,
    // app.charging4.CommandProcessor), and its ReminderScheduler as app.di18.DefinitionFactory's kind 19 builds it.
    factory { app.charging4.CommandProcessor(get(), get(), get(), get(), get(), get()) }
    factory { charging.ReminderScheduler(get()) }
}
