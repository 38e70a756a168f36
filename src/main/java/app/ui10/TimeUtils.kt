/*
 * Converts epoch milliseconds to an OffsetDateTime in the device's zone and checks an array prefix
 * for nulls.
 */
@file:JvmName("TimeUtils")
package app.ui10

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

fun toOffsetDateTime(epochMilli: Long): OffsetDateTime {
    // The offset comes from ZoneId.systemDefault, so the same instant yields different offsets on
    // devices set to different zones.
    return OffsetDateTime.ofInstant(Instant.ofEpochMilli(epochMilli), ZoneId.systemDefault())
}

fun requireNonNullElements(arrayLength: Int, array: Array<Any?>) {
    // Only the first arrayLength slots are checked: a zero length checks nothing, and a length
    // above array.size throws ArrayIndexOutOfBoundsException.
    for (index in 0 until arrayLength) {
        if (array[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
}
