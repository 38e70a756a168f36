/*
 * Wraps strings in StringValue tags, formats dates in the app's chosen locale and hands out
 * FirelogTracker instances through a lazily created ObjectCache. instanceFor builds the
 * ObjectCache and registers the tracker factory under key 3 on first use. It then asks the cache
 * for the object matching the given options.
 */
package app.ui10

import androidx.appcompat.app.AppCompatDelegate
import app.result.ObjectCache
import app.core.handlers.TokenType as CommissionSpec
import app.typeinfo.StringValue
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Wraps the Connect constant's name, lowercased with the default locale; the top-level tagFor
 * below wraps its argument unchanged.
 */
fun connectTag(): StringValue = StringValue(CommissionSpec.Connect.name.lowercase(Locale.getDefault()))

fun tagFor(name: String): StringValue = StringValue(name)

fun LocalDate.formatMonthYear(): String {
    val skeleton = "MMM yyyy"
    // Takes the first per-app locale set through AppCompatDelegate and falls back to the JVM
    // default when that list is empty, so the month name follows an in-app language choice.
    val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
    val formatter = DateTimeFormatter.ofPattern(skeleton, locale)
    return format(formatter)
}

object EventTrackers {

    /** The Koin qualifier named [name], as the scoped definitions look their trackers up. */
    @JvmStatic
    fun tagFor(name: String): StringValue = StringValue(name)

    /**
     * Stays null until the first instanceFor call, which fills it while holding the EventTrackers
     * class lock.
     */
    @JvmField
    var cache: ObjectCache? = null

    @JvmStatic
    @Synchronized
    fun instanceFor(firelogPrefix: String): FirelogTracker {
        // Bits of the option properties that are set; both are always set here.
        val setProperties = (1 or 2).toByte()
        if (setProperties.toInt() == 3) {
            val options = FirelogOptions(firelogPrefix)
            return synchronized(EventTrackers::class.java) {
                if (cache == null) {
                    cache = ObjectCache(3)
                    // The factory's argument must be a FirelogOptions, or the cast throws
                    // ClassCastException.
                    ObjectCache.factories.putIfAbsent(3) { FirelogTracker(it as FirelogOptions) }
                }
                // The cached object is cast to FirelogTracker, so anything else stored for these
                // options would throw here.
                cache!!.get(options) as FirelogTracker
            }
        }
        val missing = StringBuilder()
        if ((setProperties.toInt() and 1) == 0) {
            missing.append(" enableFirelog")
        }
        if ((setProperties.toInt() and 2) == 0) {
            missing.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + missing.toString())
    }
}
