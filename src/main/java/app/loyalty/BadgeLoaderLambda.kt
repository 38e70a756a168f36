package app.loyalty

/** The challenges screen's refresh of the badge store: the same load as [BadgeRefreshTask]. */
typealias BadgeLoaderLambda = BadgeRefreshTask
