package app.wakeup

/** The car's wake-up progress as the connection status event reports it (WAKING_UP, WOKE, else unknown). */
enum class WakeUpProgress {
    WakingUp,
    Woke,
    Unknown,
}
