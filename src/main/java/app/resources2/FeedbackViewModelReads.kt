package app.resources2

import app.data.pipeline.UserRepository
import app.vehicle.delivery.Vin

/*
 * The names FeedbackViewModel reads the prefilled user and the vehicle by: the stored user (UserRepository.loadUser)
 * and its first and last name, and a VIN's text.
 */

/**
 * The stored user, if any, as the form reads it: [FeedbackUser.name] its first name. (An extension `name` on
 * ContactSuggestion would lose to its member `name`, the full name, which filled the form's Name field.)
 */
internal suspend fun UserRepository.fetch(): FeedbackUser? = loadUser()?.let { FeedbackUser(it.firstName, it.lastName, it.email) }

/** The user's first and last name and e-mail. */
internal class FeedbackUser(val name: String?, val surname: String?, val email: String)

/** The VIN's text. */
internal fun Vin.convert(): String = value
