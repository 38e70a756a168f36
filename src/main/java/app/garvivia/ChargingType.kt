package app.garvivia

import kotlinx.serialization.Serializable

/**
 * Where the charging of a history entry took place; the constants keep the order PUBLIC, HOME,
 * UNKNOWN that the entry's serializer lists.
 */
@Serializable
enum class ChargingType {
    PUBLIC,
    HOME,
    UNKNOWN,
}
