package app.discovernews

/**
 * The discover news screen's view model under the name its route (app.ui9.DiscoverNewsComponents) uses: it is the
 * feed's [app.charging5.FeedViewModel] (Koin's FeedViewModel factory; the feed, its news/cars tabs, the share dialog's
 * link, the configurator button).
 */
typealias DiscoverNewsItemsViewModel = app.charging5.FeedViewModel
