package app.loyalty

/**
 * Badge categories of the programme.
 */
class CategoryUseCase(val categoryRepository: ContentRepository)
