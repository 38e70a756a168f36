package app.loyalty

/**
 * Reads the member's challenges and account together for the reward overview.
 */
class TelemetricEntryLoader(val articleSource: ArticleRepository, val appContentScanner: AccountRepository)
