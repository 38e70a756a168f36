package app.plans.model

/**
 * Values as the app names them.
 */
enum class TimerType {
    Recurring,
    Once
}
