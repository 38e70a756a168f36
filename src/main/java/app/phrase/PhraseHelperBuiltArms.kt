package app.phrase

import android.util.Log
import app.p2c.Metadata
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * The parts of the R8-merged PhraseHelper that callers use: the payload descriptors of the P2C/C2P
 * messages (kinds 19, 21, 22, 23 and 24, read as [Metadata]; the Room DAOs also hold a kind-23
 * instance), the Phrase OTA logger and the LocalTime converters of the DAOs. The measurement flag
 * reads (kinds 1-14), the Firebase component registrar, the bitmap cache, the key pair generator and
 * the bundle serializer of the full class are left out (no caller builds them).
 */
class PhraseHelper(@JvmField val classId: Int) : Metadata {

    /** Ids 19 and 22 give 4; 21 and every other id give 7. */
    override fun getMessageId(): Byte {
        return when (classId) {
            19 -> 4
            21 -> 7
            22 -> 4
            else -> 7
        }
    }

    override fun getTypeCode(): Long {
        return when (classId) {
            // Ids 19 and 22 have their own values; 21 shares its value with the default branch.
            19 -> 5931312177502748672L
            21 -> 5931312181797715968L
            22 -> 5931312177519525888L
            else -> 5931312181797715968L
        }
    }

    companion object {
        @JvmStatic
        fun logDebug(message: String) {
            log(5, message, null)
        }

        /** Level 2 is the logger's error level (Android priority ERROR). */
        @JvmStatic
        fun logError(message: String) {
            log(2, message, null)
        }

        @JvmStatic
        fun log(level: Int, message: String?, tr: Throwable?) {
            // Levels 1 to 7 map in reverse onto Android priorities, so a lower level means more
            // severe; 1 maps to Int.MAX_VALUE.
            val priority = when (level) {
                1 -> Int.MAX_VALUE
                2 -> 6
                3 -> 5
                4 -> 4
                5 -> 3
                6 -> 2
                7 -> 1
                else -> throw NullPointerException()
            }

            // Priorities below 4 are dropped, so logDebug (level 5, priority 3) never prints,
            // while logError (level 2, priority 6) does.
            if (priority < 4) return

            runCatching {
                val text = when {
                    message != null && tr != null -> "$message\n${tr.stackTraceToString()}"
                    message != null -> message
                    tr != null -> tr.stackTraceToString()
                    else -> "<null>"
                }
                Log.println(maxOf(2, priority), "Phrase OTA", text)
            }.onFailure { throwable: Throwable ->
                // Failures while logging go to stdout instead of propagating, so logging never
                // throws past this point.
                println(
                    "[Phrase OTA Logger] Error while invoking the actual Logger\n" +
                        throwable.stackTraceToString()
                )
            }
        }

        @JvmStatic
        fun parseLocalTime(string: String?): LocalTime? {
            // Null in gives null out; a non-null string that is not a valid time throws from
            // LocalTime.parse.
            return string?.let { LocalTime.parse(it) }
        }

        @JvmStatic
        fun formatLocalTime(localTime: LocalTime?): String? {
            // ISO_LOCAL_TIME leaves out seconds when they and nanos are zero, so 09:30 prints as
            // "09:30".
            return localTime?.format(DateTimeFormatter.ISO_LOCAL_TIME)
        }
    }
}
