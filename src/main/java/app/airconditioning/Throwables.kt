/*
 * Holds unrelated helpers: attaching suppressed exceptions across API levels, checking integer
 * codes, and formatting stack traces and UTC times.
 */
package app.airconditioning

import android.os.Build
import app.climate6.KeyStatus as WindowHeatingState
import app.platform.SdkIntHolder
import app.reflect.AddSuppressedHolder
import app.serialization.InstantTimestamp
import java.io.PrintWriter
import java.io.StringWriter
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaInstant

object Throwables {

    // Below API 19 Throwable.addSuppressed is reached through reflection.
    fun addSuppressedCompat(e: Throwable, exception: Throwable) {

        // Self-suppression is skipped because Throwable.addSuppressed rejects an exception added
        // to itself.
        if (e !== exception) {
            val sdkInt = SdkIntHolder.sdkInt
            // A null sdkInt takes the direct call; on the reflective path, a null method attaches
            // nothing.
            if (sdkInt != null && sdkInt < 19) {
                AddSuppressedHolder.addSuppressed?.invoke(e, exception)
            } else {
                e.addSuppressed(exception)
            }
        }

    }

    fun isBit15Set(i: Int): Boolean {
        // 32768 is bit 15; for example, 33023 has it set and 255 does not.
        return (i and 32768) != 0
    }

    /**
     * 32768 passes only from API 30 on, and 32783 on any level except 28 and 29; the other listed
     * codes pass on every level.
     */
    fun isCodeSupported(i: Int): Boolean = when (i) {
        0, 15, 255, 33023 -> true
        32768 -> Build.VERSION.SDK_INT >= 30
        32783 -> Build.VERSION.SDK_INT !in 28..29
        else -> false
    }

    fun Throwable.stackTraceToString(): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        printStackTrace(printWriter)
        printWriter.flush()
        return stringWriter.toString()
    }

    fun InstantTimestamp.formatInUtc(pattern: String): String {
        val zoneId = ZoneId.of("UTC")
        return DateTimeFormatter.ofPattern(pattern).withZone(zoneId).format(toJavaInstant())
    }

    // Unknown values fall back to Unsupported.
    fun toWindowHeatingState(s: String): WindowHeatingState = when (s) {
        "OFF" -> WindowHeatingState.Off
        "ON" -> WindowHeatingState.On
        "INVALID" -> WindowHeatingState.Invalid
        "UNSUPPORTED" -> WindowHeatingState.Unsupported
        else -> WindowHeatingState.Unsupported
    }

}
