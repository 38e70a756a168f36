package app.loyalty

/**
 * Tags of the member's challenges.
 */
class TagUseCase(val repository: ArticleRepository)
