package app.vehicle.ui3

import app.logging.LogConfig
import logging.LogLevel

/**
 * The settings of the app's diagnostic log ([LogConfig]), whose state the vehicle screen copies once at start
 * (FlagRefreshLambda, [VehicleUiState.isLoggingEnabled]).
 */
val VehicleViewModel.loggingSettings: LogConfig
    get() = LogConfig

/** Detailed logging is on while the diagnostic log keeps debug lines (its threshold is at most [LogLevel.DEBUG]). */
fun LogConfig.isLoggingEnabled(): Boolean = minLevel <= LogLevel.DEBUG.ordinal
