package app.timer2

/**
 * A timer's kind as the charging profile API knows it (its "type": "ONE_OFF" or "RECURRING"): a [RepeatMode.Once]
 * timer fires once, any other repeats (ModuleInitializer reads the API's two kinds back as Once and Recurring).
 */
enum class TimerType {
    OneOff,
    Recurring;

    companion object {
        fun of(mode: RepeatMode): TimerType = if (mode == RepeatMode.Once) OneOff else Recurring
    }
}
