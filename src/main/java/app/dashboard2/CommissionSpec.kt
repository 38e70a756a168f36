package app.dashboard2

/**
 * The status a range gauge is drawn in: its colour follows it (see getStatusColor).
 */
enum class CommissionSpec {
    Normal,
    Charging,
    Full,
    Idle,
}
