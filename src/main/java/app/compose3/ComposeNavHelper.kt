package app.compose3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/**
 * Small steps that the compiled screens share: the argument checks of navigation's composable
 * destinations, the string building of generated toString methods, and a few composer steps.
 */
object ComposeNavHelper {
    /** The checks at the start of a `composable(route) { entry -> }` destination's content. */
    @JvmStatic
    fun checkComposableArgs(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) {
        changed.toInt()
        requireNotNull(scope) { "Parameter specified as non-null is null: $scopeName" }
        requireNotNull(entry) { "Parameter specified as non-null is null: $entryName" }
    }

    @JvmStatic
    fun checkNavArgs(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) =
        checkComposableArgs(changed, scope, scopeName, entry, entryName)

    @JvmStatic
    fun checkArgs(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) =
        checkComposableArgs(changed, scope, scopeName, entry, entryName)

    @JvmStatic
    fun checkParameters(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) =
        checkComposableArgs(changed, scope, scopeName, entry, entryName)

    @JvmStatic
    fun validateEntry(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) =
        checkComposableArgs(changed, scope, scopeName, entry, entryName)

    /** Appends a colour as Color prints it, then [next]. */
    @JvmStatic
    fun appendColorField(color: Long, next: String, builder: StringBuilder) {
        builder.append(Color(color.toULong()).toString())
        builder.append(next)
    }

    @JvmStatic
    fun appendLongAndString(color: Long, next: String, builder: StringBuilder) = appendColorField(color, next, builder)

    /** Appends a dimension as Dp prints it, then [next]. */
    @JvmStatic
    fun appendFloatField(value: Float, builder: StringBuilder, next: String) {
        builder.append(Dp(value).toString())
        builder.append(next)
    }

    @JvmStatic
    fun appendDp(value: Float, builder: StringBuilder, next: String) = appendFloatField(value, builder, next)

    /** Appends [value] and [suffix] and returns the text built. */
    @JvmStatic
    fun append(value: Any?, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendField(value: Any?, suffix: String, builder: StringBuilder): String = append(value, suffix, builder)

    @JvmStatic
    fun appendAndToString(value: Any?, suffix: String, builder: StringBuilder): String = append(value, suffix, builder)

    @JvmStatic
    fun appendAndBuild(value: Any?, suffix: String, builder: StringBuilder): String = append(value, suffix, builder)

    /** A new interaction source, remembered in the current slot. */
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** The string [resId] read inside the replaceable group [key]. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun groupedString(composer: Composer, key: Int, resId: Int, groupComposer: Composer, unused: Boolean): String {
        composer.startReplaceableGroup(key)
        val text = groupComposer.consume(LocalContext).resources.getString(resId)
        composer.endReplaceableGroup()
        return text
    }

    /** Ends three groups: a node where the flag is true, a replaceable group where it is false. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (node in booleanArrayOf(first, second, third)) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
