/*
 * Maps an AccessToken to its value string; whatever the kind, the result is the same value.
 */
package app.auth2

import app.core.handlers.AccessToken

class DataMapper(private val kind: Int) : (AccessToken) -> String {

    override fun invoke(t: AccessToken): String = when(kind) {
        0 -> t.value // Extract token from AccessToken instances
        else -> t.value
    }

    companion object {
        /**
         * The refresh code's mapResult uses this to turn a token result into the Bearer string.
         */
        val TOKEN_VALUE = DataMapper(0)
        val ACCESS_TOKEN_VALUE = DataMapper(1)
    }
}
