package app.lanvezo.overview2

/**
 * A user action on the plug-and-charge overview.
 */
sealed class CommissionWithSpecs
