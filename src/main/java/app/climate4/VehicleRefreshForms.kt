package app.climate4

import app.demo.VehicleRefreshAction

/**
 * The refresh the air conditioning screen asks for when a status arrives with an unknown state: the action run once
 * (as app.heating's refresh(Unit) does), its answer (the demo flag) returned.
 */
internal suspend fun VehicleRefreshAction.refresh(): Boolean = handle(Unit) as Boolean
