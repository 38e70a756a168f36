package app.charging9

/**
 * The kinds of current that a charging point offers.
 */
enum class CurrentType {
    Ac,
    Dc,
    AcDc,
}
