package app.mapping

/**
 * The two ways of entering a vehicle's VIN on the enrollment screen, one tab each.
 */
enum class Subsection {
    QrScanner,
    ManualInput
}

/** The enrollment view model's state names the same choice its input method. */
typealias InputMethod = Subsection
