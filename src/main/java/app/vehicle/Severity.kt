package app.vehicle

/**
 * How a secondary status item of the security card is rated; the card lists warnings first,
 * then unknown items, then the ones that are fine.
 */
enum class Severity {
    Warning,
    Unknown,
    Ok
}
