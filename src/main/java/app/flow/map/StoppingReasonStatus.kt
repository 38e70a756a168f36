package app.flow.map

/**
 * The status of the ventilation service as its control screen shows it: off, a start or stop
 * request being sent, an invalid status, or the service in maintenance.
 */
enum class StoppingReasonStatus {
    Off,
    SendingStart,
    SendingStop,
    Invalid,
    Maintenance,
    /** The service is running (ventilating). */
    Ventilating,
}
