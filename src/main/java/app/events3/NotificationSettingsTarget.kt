/*
 * An event pointing at notification settings, optionally for one channel name. Targets are equal
 * when their channel names match, and a null name hashes to 0.
 */
package app.events3

class NotificationSettingsTarget(
    val channelName: String? = null,
) : Event() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSettingsTarget) return false

        if (channelName != other.channelName) return false

        return true
    }

    override fun hashCode(): Int {
        return channelName?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SystemNotificationSettings(channelName=$channelName)"
    }
}
