package app.ventilation

/**
 * The state of the car's stand-still ventilation as the car reports it; a state name that the app
 * doesn't know reads as [Invalid].
 */
enum class AlarmState {
    Off,
    Ventilation,
    Preheating,
    Invalid
}
