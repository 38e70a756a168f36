package app.loyalty

/**
 * Badge groups of the programme.
 */
class ExportUseCase(val exportRepository: ContentRepository)
