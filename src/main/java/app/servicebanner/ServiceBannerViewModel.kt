package app.servicebanner

/**
 * The view model whose service partner banner ProcessingCollector kind 14 updates: BannerStateEmitter builds that
 * collector over the car state view model.
 */
typealias ServiceBannerViewModel = banner.CarStateViewModel

/** The service partner banner's status, as ProcessingCollector names it. */
typealias ServiceBannerStatus = banner.BannerStatus
