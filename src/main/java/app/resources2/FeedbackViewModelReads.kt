package app.resources2

import app.data.pipeline.UserRepository
import app.user.ContactSuggestion
import app.vehicle.delivery.Vin

/*
 * The names FeedbackViewModel reads the prefilled user and the vehicle by: the stored user (UserRepository.loadUser)
 * and its first and last name, and a VIN's text.
 */

/** The stored user, if any. */
internal suspend fun UserRepository.fetch(): ContactSuggestion? = loadUser()

/** The user's first name. */
internal val ContactSuggestion.name: String? get() = firstName

/** The user's last name. */
internal val ContactSuggestion.surname: String? get() = lastName

/** The VIN's text. */
internal fun Vin.convert(): String = value
