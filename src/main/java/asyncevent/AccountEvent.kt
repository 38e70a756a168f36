package asyncevent

import app.events8.EventType

/**
 * Defaults: selected VIN, current user, and auto-clearing of consumed topics.
 */
data class AccountEvent(
    val eventType: EventType,
    val domain: String,
    val groups: Set<String> = emptySet(),
    val vinParam: VinParam = SelectedVin,
    val user: UserType = UserType.Current,
    val autoClearTopic: Boolean = true,
) {

    override fun toString(): String =
        "Params(eventType=$eventType, domain=$domain, groups=$groups, vinParam=$vinParam, user=$user, autoClearTopic=$autoClearTopic)"
}
