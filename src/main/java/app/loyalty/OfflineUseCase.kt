package app.loyalty

/**
 * Offline copy of the programme content.
 */
class OfflineUseCase(val offlineRepository: ContentRepository)
