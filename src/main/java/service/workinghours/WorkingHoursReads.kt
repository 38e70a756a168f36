package service.workinghours

import app.data.pipeline.UserRepository
import app.user.ContactSuggestion

/*
 * The name WorkingHoursLoader reads the stored user by.
 */

/** The stored user, if any. */
internal suspend fun UserRepository.load(): ContactSuggestion? = loadUser()
