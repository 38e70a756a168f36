package app.loyalty

/**
 * Shareable rewards of the programme.
 */
class ShareUseCase(val shareRepository: ContentRepository)
