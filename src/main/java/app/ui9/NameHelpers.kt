package app.ui9

import app.resources.StringResource

/**
 * Logs the lazily built [message] under the receiver's tag (as [StateUpdater.update]); for
 * Kotlin callers that write `owner.update { ... }`.
 */
fun Any.update(message: () -> Any?) = StateUpdater.update(this, message)

/**
 * Joins a name's parts with a space: a text part is taken as it is, an `Int` part is a string
 * resource read from [resources]; null and blank parts are skipped. Null when no part is left
 * (like [joinNames] of a user, which gives null rather than an empty string).
 */
fun joinNames(name: List<Any?>?, resources: StringResource): String? =
    name.orEmpty()
        .mapNotNull { part ->
            when (part) {
                null -> null
                is Int -> resources.getString(part)
                else -> part.toString()
            }
        }
        .filter { it.isNotBlank() }
        .joinToString(" ")
        .takeIf { it.isNotEmpty() }
