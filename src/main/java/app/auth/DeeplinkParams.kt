/*
 * Pairs an optional deeplink with whether a logged user is expected.
 */
package app.auth

data class DeeplinkParams(
    val deeplink: String?,
    val expectLoggedUser: Boolean
) {
    override fun toString(): String =
        "Params(deeplink=$deeplink, expectLoggedUser=$expectLoggedUser)"
}
