package app.departures

import app.flow3.DelayedResult
import departure.SettingsAction

/** The departure stream for [action] (DepartureRepositoryFacade.observeDeparture), as DepartureTimersUpdater names it. */
internal fun DepartureRepositoryFacade.observe(action: SettingsAction): DelayedResult = observeDeparture(action)
