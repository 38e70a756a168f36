package extensions

import app.events8.AsyncEventTopic

/**
 * The MQTT topic of an async event: "userId/vin/event-type/domain[/group]", the event type's name
 * in kebab case (AccountEvent -> "account-event"); a null group is dropped.
 */
fun AsyncEventTopic.joinPathSegments(): String =
    listOfNotNull(
        userId,
        vin,
        eventType.name.replace(Regex("(?<=[a-z])(?=[A-Z])"), "-").lowercase(),
        domain,
        group,
    ).joinToString("/")
