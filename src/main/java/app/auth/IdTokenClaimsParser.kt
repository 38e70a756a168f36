/*
 * Reads the subject and email claims from the id_token entry of a token map and saves them as the
 * current user profile. When verifyUser is set outside the mock environment, a stored user with a
 * different id stops the save with a StateException.
 */
package app.auth

import app.config6.Environment2
import app.core.handlers.StateException
import app.user.ContactSuggestion
import com.auth0.android.jwt.JWT

class IdTokenClaimsParser(
    private val owner: RedirectLoginHandler,
    private val tokens: Map<String, String>,
    private val verifyUser: Boolean
) {

    suspend fun parse() {
        val idToken = tokens["id_token"]
        // A missing id_token, like a missing sub or email claim below, throws
        // IllegalStateException before anything is saved.
        checkNotNull(idToken) { "ID token value is null" }

        val userId = JWT(idToken)
            .getClaim("sub")
            .asString()
            ?: error("UserId in JWT claims not found")

        val email = JWT(idToken)
            .getClaim("email")
            .asString()
            ?: error("Email in JWT claims not found")

        // The mock environment skips the check against the stored user
        val env = owner.router.getEnvironment()
        if (env != Environment2.Mock && verifyUser) {
            val existing = owner.tokenStore.store.loadUser()
            // If no user is stored, the check passes, so a first sign-in is saved.
            if (existing != null && existing.userId != userId) {
                throw StateException("UserId does not match with current user")
            }
        }

        // Only userId and email come from the token; every other field is null and capabilities is
        // empty.
        val profile = ContactSuggestion(
            userId = userId,
            email = email,
            firstName = null,
            lastName = null,
            nickname = null,
            countryCode = null,
            preferredLanguageCode = null,
            dateOfBirth = null,
            phoneNumber = null,
            postalAddress = null,
            preferredContactChannel = null,
            profilePictureUrl = null,
            capabilities = emptyList()
        )

        owner.tokenStore.store.saveUser(profile, false)

    }
}
