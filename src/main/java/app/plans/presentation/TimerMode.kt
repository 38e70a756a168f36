package app.plans.presentation

/**
 * Values as the app names them.
 */
enum class TimerMode {
    Variable,
    Once,
    Recurring
}
