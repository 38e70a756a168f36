package app.flow

import app.locationstate.LocationCommand

/**
 * What FlowHolder's event channel asks its collector to do: start or stop the updates. The collector
 * (app.location.LocationUpdateCollector) reads what the channel carries as [LocationCommand]: the two names are one
 * enum, so these are its values.
 */
object FlowEvent {
    @JvmField val StartUpdates: LocationCommand = LocationCommand.Start
    @JvmField val StopUpdates: LocationCommand = LocationCommand.Stop
}
