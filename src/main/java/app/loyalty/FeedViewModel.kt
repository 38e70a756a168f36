package app.loyalty

/**
 * Challenges feed with the reward overview.
 */
class FeedViewModel(val repository: ArticleRepository, val preferences: Preferences)
