package app.loyalty

/**
 * Notes on the member account and its labels.
 */
class NotesRepository(val account: AccountRepository, val labels: DownloadRepository)
