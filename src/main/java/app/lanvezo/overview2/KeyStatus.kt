package app.lanvezo.overview2

/**
 * The upsell call to action of the plug-and-charge overview.
 */
enum class KeyStatus { Subscribe, Upgrade }
