/*
 * Reports a user property named "locale" that carries the given string value.
 */
package app.analytics.user

import analytics.UserProperty

data class LocaleUserProperty(private val value: String) : UserProperty {
    override fun getName(): String =
        "locale"

    override fun getValue() = value
}
