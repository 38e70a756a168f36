package app.booking2

import app.demo.VehicleRefreshAction

/** Runs the check with its Unit input: its Boolean answer (the flag its source reads). */
internal suspend operator fun VehicleRefreshAction.invoke(input: Unit): Boolean = handle(input) as Boolean
