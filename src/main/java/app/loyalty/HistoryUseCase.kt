package app.loyalty

/**
 * Challenge history of the programme.
 */
class HistoryUseCase(val historyRepository: ContentRepository)
