package app.loyalty

/**
 * Reward imports of the programme.
 */
class ImportUseCase(val importRepository: ContentRepository)
