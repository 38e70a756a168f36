package app.subscriptions.flow

/** What the services detail view model reads its care and insurance results from (its refresh action). */
typealias SecondaryValueGetter = subscriptions.RefreshAction
