package app.loyalty

/**
 * Programme content sync.
 */
class SyncUseCase(val syncRepository: ContentRepository)
