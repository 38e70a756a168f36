package app.climate

// The climate settings screens' suppliers and emitters under the names that their Koin
// definitions and view models use (see timer.StartupTask for what each one reads or fills).

/** The charging limit selection handed to the charging limit screen. */
typealias JSupplier = ChargingLimitFlowSupplier

/** The timer selection handed to the timer screen. */
typealias BSupplier = TimerSettingsFlowSupplier

/** Gives the timer that the timer screen saved back to the list. */
typealias EmitCEvent = EmitTimerEvent

/** The stored timers that the plan list shows. */
typealias NSupplier = StateFlowSupplier
