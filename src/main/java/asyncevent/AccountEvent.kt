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
    /**
     * The form the Java callers use: a bit set in [defaults] (4 groups, 8 vinParam, 16 user,
     * 32 autoClearTopic) gives that field its default, as the Kotlin defaults above.
     */
    constructor(eventType: EventType, domain: String, groups: Set<String>?, vinParam: VinParam?, user: UserType?, defaults: Int) : this(
        eventType,
        domain,
        if (defaults and 4 != 0) emptySet() else groups!!,
        if (defaults and 8 != 0) SelectedVin else vinParam!!,
        if (defaults and 16 != 0) UserType.Current else user!!,
    )

    override fun toString(): String =
        "Params(eventType=$eventType, domain=$domain, groups=$groups, vinParam=$vinParam, user=$user, autoClearTopic=$autoClearTopic)"
}
