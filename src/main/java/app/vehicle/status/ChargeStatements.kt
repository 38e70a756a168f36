package app.vehicle.status

/**
 * The charging states that have a status colour in the theme (ThemeTokens.statusColor).
 */
enum class ChargeStatements {
    LOADING,
    FINISHED,
    CONNECTED
}
