package app.timer2

/**
 * How a timer repeats: once, on the same days every week, or on days that vary.
 */
enum class RepeatMode {
    Once,
    Recurring,
    Variable
}
