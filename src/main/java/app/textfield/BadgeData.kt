package app.textfield

import app.textfield.BadgeColor as BadgeType

/**
 * The badge text is always null, so tag() always returns null and the badge has no click action.
 */
class BadgeData(val badgeValue: String) : ValueItem {
    val text: String? = null

    init {
        // the badge type is fixed to Warning and not stored
        val type = BadgeType.Warning
    }

    override fun tag(): String? {
        return text
    }

    override fun onClick(): (() -> Unit)? {
        return null
    }
}
