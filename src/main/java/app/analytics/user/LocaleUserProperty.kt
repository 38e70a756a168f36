package app.analytics.user

import analytics.UserProperty

/**
 * The property name is always "locale"; the value is the given string unchanged.
 */
data class LocaleUserProperty(override val value: String) : UserProperty {
    override val name: String
        get() = "locale"
}
