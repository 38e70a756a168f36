package app.events8

/** The kind of backend event stream that a subscription listens to. */
enum class EventType {
    AccountEvent,
    ServiceEvent,
    VehicleStatusEvent
}
