package app.loyalty

/**
 * Search in the member account.
 */
class SearchUseCase(val articleRepository: AccountRepository)
