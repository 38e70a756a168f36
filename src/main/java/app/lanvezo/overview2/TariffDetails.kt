package app.lanvezo.overview2

/**
 * Which plug-and-charge screen the overview leads to.
 */
enum class TariffDetails { ShowOverviewScreen, ShowInstallationScreen, ShowUninstallationScreen }
