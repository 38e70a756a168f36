package app.flow

/**
 * What FlowHolder's event channel asks its collector to do: start or stop the updates.
 */
enum class FlowEvent {
    StartUpdates,
    StopUpdates
}
