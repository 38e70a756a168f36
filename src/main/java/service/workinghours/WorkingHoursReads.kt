package service.workinghours

import app.data.pipeline.UserRepository
import app.user.ContactSuggestion

/*
 * The names WorkingHoursLoader reads the stored user and the key of its info line by.
 */

/** The stored user, if any. */
internal suspend fun UserRepository.load(): ContactSuggestion? = loadUser()

/**
 * The key of the user's service info line: the user's country code. KeyLookup's call-service map is keyed by the
 * upper-case country code (CallPhoneViewModel and BreakdownViewModel look it up by the resolved country); the user
 * model keeps no dealer id.
 */
internal val ContactSuggestion.dealerId: String? get() = countryCode
