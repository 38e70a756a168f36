package overview

/**
 * The plug-and-charge overview's source as the view model factories of app.module resolve it: the plug-and-charge
 * repository, whose getOverview (its fetchOverview) they hand to the view models.
 */
internal typealias OverviewService = lanvezo.LanveZoRepository
