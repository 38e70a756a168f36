package app.climate3

/**
 * How a climate schedule repeats: once, on the same days every week, or on varying days.
 */
enum class ScheduleRepeatMode {
    Once,
    Recurring,
    Variable,
}
