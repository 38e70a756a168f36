package app.alerts

import alertmodel.AlertType
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.GuestUserScreens
import app.ui.layout.height
import app.ui9.Divider
import java.util.Collections
import javax.inject.Provider

/**
 * The helpers of AlertUtil (app/alerts/AlertUtil.java, left out of the build: R8 outlined string building, composer
 * calls and library pieces into it; its pair builders, hash and text-sink helpers take library classes that exist
 * nowhere, `parking.IntSpan`, `formatting.FormattedDistance`, `text.TextSink`, ..., and no caller uses them),
 * copied unchanged for their callers (the alert texts, the screens' spaced titles), as static methods of the same
 * class.
 */
object AlertUtil {
    /**
     * Returns the error instead of throwing it, so the caller must throw it; key is passed before
     * flag.
     */
    @JvmStatic
    fun configureAndCreate(key: Int, composer: Composer, flag: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceableGroup(key)
        composer.endReplaceableGroup()
        return NoWhenBranchMatchedException()
    }

    /**
     * Example: first 3, second 5, prefix "a", middle "-", suffix "b" gives "a3-5b".
     */
    @JvmStatic
    fun concatWithSeparators(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

    /**
     * The divider is rendered with the first composer before the string resource is looked up with
     * the second.
     */
    @JvmStatic
    fun layoutText(modifier: Modifier, size: Float, composer: Composer, resId: Int, textComposer: Composer): String {
        Divider.render(height(modifier, size), composer)
        return GuestUserScreens.stringResource(textComposer, resId)
    }

    @JvmStatic
    fun concat2(first: String, second: String): String = first + second

    @JvmStatic
    fun concat3(first: String, second: String, third: String): String = first + second + third

    /**
     * Appends to the caller's builder, so that builder is changed as well as the result returned.
     */
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, suffix: String?): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringsAndBuild(sb: StringBuilder, first: String?, second: String?): String {
        sb.append(first)
        sb.append(second)
        return sb.toString()
    }

    @JvmStatic
    fun appendTypeAndBuild(sb: StringBuilder, alertType: AlertType?, suffix: String?): String {
        sb.append(alertType)
        sb.append(suffix)
        return sb.toString()
    }

    /**
     * Same layout as concatWithSeparators but returns the builder so callers can keep appending.
     */
    @JvmStatic
    fun buildStringBuilder(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    @JvmStatic
    fun buildLongStringBuilder(value: Long, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    /**
     * Returns a mutable map with exactly one entry; callers may add more before copying.
     */
    @JvmStatic
    fun singletonMap(cls: Class<*>, provider: Provider<*>): HashMap<Any?, Any?> {
        val hashMap = HashMap<Any?, Any?>()
        hashMap[cls] = provider
        return hashMap
    }

    /**
     * Copies first, so later changes to the source map do not show through the returned view.
     */
    @JvmStatic
    fun copyAsUnmodifiable(hashMap: HashMap<*, *>): Map<*, *> = Collections.unmodifiableMap(HashMap(hashMap))

    /**
     * Only 1 to 9 are valid; any other value throws NullPointerException through throw null.
     */
    @JvmStatic
    fun anchorName(anchor: Int): String = when (anchor) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }

    /**
     * Codes 1 to 4 map to names; any other value returns the literal text "null" rather than a
     * null reference.
     */
    @JvmStatic
    fun sizeModeName(mode: Int): String = when (mode) {
        1 -> "Wrap"
        2 -> "Fixed"
        3 -> "Expand"
        4 -> "MatchParent"
        else -> "null"
    }
}
