/*
 * Text helpers for Compose and Android views. HtmlText turns an HTML string into a rich text
 * string and draws it. toBundle packs key-value pairs into a Bundle by each value's runtime type.
 * The span helpers put size and color spans on a Spannable, and toPixels converts a TextUnit to a
 * float pixel value.
 */
package app.ui9

import app.screens2.StyledText
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Size
import android.util.SizeF
import app.ast.HtmlAnnotatedStringBuilder
import com.halilibo.richtext.ui.RichTextScope as TextScope
import java.io.Serializable
import com.halilibo.richtext.ui.string.RichTextString.Builder as ListBuilder
import kotlin.math.roundToInt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.colors.Color2
import androidx.compose.ui.graphics.toArgb

@androidx.compose.runtime.Composable
fun TextScope.HtmlText(content: String) {
    // Keyed on content, so the HTML is parsed again only when the string changes, not on every
    // recomposition.
    val annotatedString = androidx.compose.runtime.remember(content) {
        val listBuilder= ListBuilder(16)
        listBuilder.withAnnotatedString { HtmlAnnotatedStringBuilder(content, 0).invoke(this) }
        listBuilder.toRichTextString()
    }
    with(TextComposables) { StyledText(annotatedString) }
}

fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
    // The capacity is presized to the pair count.
    val result= Bundle(pairs.size)
    var elem: Pair<String, Any?>
    for (pair in pairs) {
        elem=pair
        val name: String = elem.first
        val value: Any?= elem.second
        if (value == null) {
            // A null value is still stored under its key, so the key is present and reads back as
            // null.
            result.putString(name, null)
        } else if (value is Boolean) {
            result.putBoolean(name, value)
        } else if (value is Byte) {
            result.putByte(name, value)
        } else if (value is Char) {
            result.putChar(name, value)
        } else if (value is Double) {
            result.putDouble(name, value)
        } else if (value is Float) {
            result.putFloat(name, value)
        } else if (value is Int) {
            result.putInt(name, value)
        } else if (value is Long) {
            result.putLong(name, value)
        } else if (value is Short) {
            result.putShort(name, value)
        } else if (value is Bundle) {
            result.putBundle(name, value)
        } else if (value is CharSequence) {
            result.putCharSequence(name, value)
        } else if (value is Parcelable) {
            result.putParcelable(name, value)
        } else if (value is BooleanArray) {
            result.putBooleanArray(name, value)
        } else if (value is ByteArray) {
            result.putByteArray(name, value)
        } else if (value is CharArray) {
            result.putCharArray(name, value)
        } else if (value is DoubleArray) {
            result.putDoubleArray(name, value)
        } else if (value is FloatArray) {
            result.putFloatArray(name, value)
        } else if (value is IntArray) {
            result.putIntArray(name, value)
        } else if (value is LongArray) {
            result.putLongArray(name, value)
        } else if (value is ShortArray) {
            result.putShortArray(name, value)
        } else if (value is Array<*>) {
            // The decision uses the array's declared component type, not its elements:
            // arrayOf<Any>("a") has component Object, matches none of the branches and throws,
            // even though it holds a string.
            val componentType = value.javaClass.componentType!!
            if (Parcelable::class.java.isAssignableFrom(componentType)) {
                result.putParcelableArray(name, (value as? Array<Parcelable?>))
            } else if (String::class.java.isAssignableFrom(componentType)) {
                result.putStringArray(name, (value as? Array<String?>))
            } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                result.putCharSequenceArray(name, (value as? Array<CharSequence?>))
            } else {
                if (!Serializable::class.java.isAssignableFrom(componentType)) {
                    throw IllegalArgumentException("Illegal value array type " + componentType.canonicalName + " for key \"" + name + '\"')
                }
                result.putSerializable(name, value as Serializable)
            }
        } else if (value is Serializable) {
            result.putSerializable(name, value)
        } else if (value is IBinder) {
            result.putBinder(name, value)
        } else if (value is Size) {
            result.putSize(name, value)
        } else if (value is SizeF) {
            result.putSizeF(name, value)
        } else {
            // Any other type, such as a plain object that is neither Parcelable nor Serializable,
            // is rejected.
            throw IllegalArgumentException("Illegal value type " + value.javaClass.canonicalName + " for key \"" + name + '\"')
        }
    }
    return result
}

fun setSpanSize(spannable: Spannable, unit: TextUnit, density: Density, start: Int, end: Int) {
    val type= unit.type
    if (type == TextUnitType.Sp) {
        // The sp value becomes whole pixels: 16.sp at density 2 and font scale 1 gives 32, and
        // false means the span's size is in pixels.
        spannable.setSpan(AbsoluteSizeSpan(with(density) { unit.toPx() }.roundToInt(), false), start, end, 33)
    } else if (type == TextUnitType.Em) {
        // An em unit becomes a relative multiplier, e.g. 1.5 for 1.5.em; any other unit type sets
        // no span.
        spannable.setSpan(RelativeSizeSpan(unit.value), start, end, 33)
    }
}

fun setSpanColor(spannable: Spannable, color: Color2, start: Int, end: Int) {
    // An unspecified color adds no span, so the text keeps its existing color.
    if (color != Color2.Unspecified) {
        spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, 33)
    }
}

fun toPixels(unit: TextUnit, dp: Float, density: Density): Float {
    val type= unit.type
    return if (type == TextUnitType.Sp) {
        // Up to a font scale of 1.05 the plain sp conversion is used; above that, the sp value is
        // scaled against dp's value in sp. For example, 20.sp with a dp of 16 whose toSp() is 8
        // gives 20 / 8 * 16 = 40.
        if (!(density.fontScale > 1.05)) {
            with(density) { unit.toPx() }
        } else {
            unit.value / with(density) { dp.toSp() }.value * dp
        }
    } else if (type == TextUnitType.Em) {
        // An em value scales dp directly: 1.5.em with a dp of 16 gives 24.
        unit.value * dp
    } else {
        Float.NaN
    }
}
