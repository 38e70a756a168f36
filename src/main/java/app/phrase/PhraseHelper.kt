/*
 * Answers several interfaces from one class whose behaviour is picked per instance by classId.
 * readFlag picks a value source by id, getCode and getTimestamp pick constants, and the other
 * instance members either hand off to a library call or do nothing. The companion object holds
 * static helpers that never read classId: merging Combinable values, Android logging through a
 * level-to-priority table, turning a list of bundles into bytes through Parcel, and ISO text
 * conversion for LocalTime. logDebug and logInfo go through log, while logMessage writes to Logger
 * directly.
 */
package app.phrase

import app.airconditioning.Throwables
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import background.StandStillStatus
import bundle.BundleMapper
import image.cache.BitmapStore
import image.cache.CacheKey
import image.cache.CacheValue
import combine.Combinable
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.t4
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.BitmapSink
import components.Registry
import contextual.Contextual
import app.messages.MessageFormatter
import listener.Listener
import logging.Logger
import app.p2c.Metadata
import app.ui9.StateUpdater
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * classId is fixed at construction and is the only state, so one instance always answers readFlag,
 * getCode and getTimestamp from the same branch.
 */
class PhraseHelper(@JvmField val classId: Int) : StandStillStatus, Listener, Metadata, BitmapSink, BitmapStore, Contextual {
    // Reads the measurement flag selected by classId.
    override fun readFlag(): Any? {
        // Ids 1 to 14 each pick one value, and any other id, including 0 and negatives, falls to
        // the else branch. Results are Boolean for most ids, String? for 5 and 10, Long for 6, 8
        // and 11, and Int for 9 and 13. Each cast throws ClassCastException when the stored value
        // has another type.
        return when (classId) {
            1 -> {
                t4.e.get() as w4_2 as v4_2
                v4_2.e.a() as Boolean
            }
            2 -> {
                C3_2.e.get() as B3_2 as E3_2
                E3_2.a.a() as Boolean
            }
            3 -> {
                f3_2.e.get() as i3_2 as h3_2
                h3_2.a.a() as Boolean
            }
            4 -> {
                a3_2.e.get() as c3_2 as b3_2
                b3_2.a.a() as Boolean
            }
            5 -> {
                e3_2.e.get() as d3_2 as g3_2
                g3_2.l.a() as String?
            }
            6 -> {
                e3_2.e.get() as d3_2 as g3_2
                g3_2.v.a() as Long
            }
            7 -> {
                I3_2.e.get() as H3_2 as K3_2
                K3_2.a.a() as Boolean
            }
            8 -> {
                n4_2.e.get() as q4_2 as p4_2
                p4_2.e.a() as Long
            }
            9 -> {
                // toInt keeps only the low 32 bits of the Long, so a stored 2147483648 comes back
                // as -2147483648.
                e3_2.e.get() as d3_2 as g3_2
                (g3_2.o.a() as Long).toInt()
            }
            10 -> {
                e3_2.e.get() as d3_2 as g3_2
                g3_2.g.a() as String?
            }
            11 -> {
                e3_2.e.get() as d3_2 as g3_2
                g3_2.F.a() as Long
            }
            12 -> {
                J3_2.e.get() as M3_2 as L3_2
                L3_2.c.a() as Boolean
            }
            13 -> {
                // Same Long to Int narrowing as id 9.
                e3_2.e.get() as d3_2 as g3_2
                (g3_2.P.a() as Long).toInt()
            }
            14 -> {
                a4_2.e.get() as Z3_2 as c4_2
                c4_2.a.a() as Boolean
            }
            else -> {
                t4.e.get() as w4_2 as v4_2
                v4_2.i.a() as Boolean
            }
        }
    }

    /**
     * Passes the registry straight to the registrar's component lambda and returns whatever it
     * builds.
     */
    override fun getComponents(container: Registry): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Every lookup returns null, so callers see a miss for each key. putBitmapWithSize stores
     * nothing, and trimMemory has nothing to release.
     */
    override fun getEntry(key: CacheKey): CacheValue? = null

    override fun putBitmapWithSize(key: CacheKey, bitmap: Bitmap, metadata: Map<String, Any?>, size: Int) {
    }

    /**
     * Ids 19 and 22 give 4, while 21 and every other id, 24 included, give 7.
     */
    override fun getCode(): Byte {
        return when (classId) {
            19 -> 4
            21 -> 7
            22 -> 4
            else -> 7
        }
    }

    // app.p2c.Metadata's members (the payload descriptors of kinds 19, 21, 22 and 24 are read through them):
    // the message id is the code above, the type code the value below.
    override fun getMessageId(): Byte = getCode()

    override fun getTypeCode(): Long = getTimestamp()

    /**
     * Returns one of three fixed constants, keyed like getCode. Id 21 and the default share a
     * value, so getTypeCode for kind 24 equals the one for kind 21.
     */
    override fun getTimestamp(): Long {
        return when (classId) {
            19 -> 5931312177502748672L
            21 -> 5931312181797715968L
            22 -> 5931312177519525888L
            else -> 5931312181797715968L
        }
    }

    /**
     * With a null provider the platform searches all installed providers for the algorithm, and
     * otherwise only the given provider is asked. Either path throws NoSuchAlgorithmException when
     * the algorithm is not found there.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyPairGenerator(algorithm: String, provider: Provider?): Any {
        return if (provider == null) {
            KeyPairGenerator.getInstance(algorithm)
        } else {
            KeyPairGenerator.getInstance(algorithm, provider)
        }
    }

    /**
     * The tag is *MS: followed by StateUpdater.tagOf(this). The message passes through
     * MessageFormatter before it reaches Logger at level 2.
     */
    override fun logMessage(message: String) {
        Logger.log("*MS:${StateUpdater.tagOf(this)}", 2, MessageFormatter.format(message))
    }

    companion object {
        /**
         * A null base returns other itself without calling combine, and otherwise
         * base.combine(other) decides the result.
         */
        @JvmStatic
        fun merge(base: Combinable?, other: Combinable): Combinable {
            val result = base ?: return other
            return result.combine(other)
        }

        /**
         * Level 5 maps to priority 3 in log, which is under the cutoff of 4, so these messages
         * return there before Log.println.
         */
        @JvmStatic
        fun logDebug(message: String) {
            log(5, message, null)
        }

        /**
         * Level 2 maps to priority 6, the Android error priority, so these messages pass the
         * cutoff.
         */
        @JvmStatic
        fun logInfo(message: String) {
            log(2, message, null)
        }

        @JvmStatic
        fun serializeBundles(cycles: Long, bundles: List<*>): ByteArray {
            // Each element goes through BundleMapper(27).apply and is kept, null results included,
            // as a parcelable list under key c, with cycles under key d. The whole bundle is then
            // flattened to bytes through a pooled Parcel.
            val action = BundleMapper(27)
            val transformed = bundles.map { action.apply(it) as Bundle? }
            val data = Bundle()
            data.putParcelableArrayList("c", ArrayList(transformed))
            data.putLong("d", cycles)
            val parcel = Parcel.obtain()
            parcel.writeBundle(data)
            val bytes = parcel.marshall()
            // recycle comes after marshall, since a parcel must not be used once it has been
            // recycled.
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        fun log(level: Int, message: String?, tr: Throwable?) {
            // Levels 2 to 7 map onto Android Log priorities from high to low: 2 gives error (6), 4
            // gives info (4) and 7 gives 1. Level 1 maps to Int.MAX_VALUE. Any other level throws
            // NullPointerException before anything is written.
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

            // Priorities below 4 are dropped here, so only levels 1 to 4 are written. For example,
            // level 6 gives priority 2 and returns at this point.
            if (priority < 4) return

            // Any failure while building the text or writing it is caught and printed to standard
            // output, so log does not throw past the priority check.
            runCatching {
                // When both are present, the stack trace follows the message on a new line. When
                // neither is present, the literal <null> is logged.
                val messageMgr = when {
                    message != null && tr != null -> "$message\n${Throwables.stackTraceToString(tr)}"
                    message != null -> message
                    tr != null -> Throwables.stackTraceToString(tr)
                    else -> "<null>"
                }
                Log.println(maxOf(2, priority), "Phrase OTA", messageMgr.toString())
            }.onFailure { throwable: Throwable ->
                val errorMessage =
                    "[Phrase OTA Logger] Error while invoking the actual Logger\n${Throwables.stackTraceToString(throwable)}"
                println(errorMessage)
            }
        }

        @JvmStatic
        fun parseLocalTime(string: String?): LocalTime? {
            // A null string gives null. Other text is read as an ISO local time, so 08:30 parses
            // and malformed text throws DateTimeParseException.
            return string?.let { LocalTime.parse(it) }
        }

        @JvmStatic
        fun formatLocalTime(localTime: LocalTime?): String? {
            // LocalTime.of(8, 30) formats to 08:30:00, which parseLocalTime reads back to the same
            // time. Null stays null.
            return localTime?.format(DateTimeFormatter.ISO_LOCAL_TIME)
        }
    }
}
