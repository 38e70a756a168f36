/*
 * An event carrying a calendar title and an optional date. Equality and hashing use both fields,
 * and a null date hashes as 0.
 */
package app.events3

import java.time.OffsetDateTime

class CalendarEventTarget(
    val eventTitle: String,
    val eventDate: OffsetDateTime? = null,
) : Event() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarEventTarget) return false

        if (eventTitle != other.eventTitle) return false
        // OffsetDateTime equality includes the offset, so the same instant at different offsets
        // counts as unequal.
        if (eventDate != other.eventDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventTitle.hashCode()
        result = 31 * result + (eventDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Calendar(eventTitle=$eventTitle, eventDate=$eventDate)"
    }


}
