package app.loyalty

/**
 * Programme content for the challenge media.
 */
class PlayerViewModel(val repository: ContentRepository)
