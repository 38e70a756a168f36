package app.feature.report

/**
 * The tab selected on the vehicle edit screen; the screen opens on the specification tab.
 */
enum class CommissionSpec {
    Specification,
}
