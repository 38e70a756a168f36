package app.subscriptions.flow

/** What the services detail view model reads its subscription results from (its load action). */
typealias PrimaryValueGetter = subscriptions.LoadAction
