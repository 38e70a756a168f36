package app.loyalty

/**
 * Navigation state of the member store.
 */
class NavigationViewModel(val repository: FeedRepository)
