package app.loyalty

/**
 * Archived programme content.
 */
class ArchiveUseCase(val articleRepository: ContentRepository)
