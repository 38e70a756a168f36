package app.ui9

import app.ventilation.AlarmState

/** The static form of [AlarmState.isRunning]. */
fun isRunning(state: AlarmState): Boolean = state.isRunning()

/** The static form of [AlarmState.isPending]. */
fun isPending(state: AlarmState): Boolean = state.isPending()
