package app.places

import java.util.UUID

/**
 * The session token of the place search: the places API bills the prediction requests of one search
 * session, and the place picked from them, as one session, so every request made through one search
 * carries the same token.
 */
class UserIdProvider {
    val sessionToken: UUID = UUID.randomUUID()
}
