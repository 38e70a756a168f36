package app.loyalty

import app.account2.UserNameFetcher

/**
 * Whether the loyalty programme is available for the user.
 */
class ProgramAvailabilityCheck(val parameterValues: UserNameFetcher, val internetResult: NotesRepository)
