package app.loyalty

/**
 * Reward tags of the programme.
 */
class TagUseCase2(val tagRepository: ContentRepository)
