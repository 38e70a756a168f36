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
import app.ui9.TextScope
import java.io.Serializable
import builder.ListBuilder
import project.metadata.HtmlSpans
import text.richtext.RichTextConverter
import ui.unit.DensityScope
import ui.unit.TextUnitType
import ui.unit.TextUnitValue
import collections.CollectionUtils
import bundle.SizeBundler
import app.colors.Color2
import graphics.ColorPresets

@androidx.compose.runtime.Composable
fun TextScope.HtmlText(content: String) {
    // The markup is parsed again only when content changes, not on every recomposition.
    val annotatedString = androidx.compose.runtime.remember(content) {
        val listBuilder= ListBuilder(16)
        val map= LinkedHashMap<Any?, Any?>()
        HtmlAnnotatedStringBuilder(content).invoke(listBuilder)
        HtmlSpans(listBuilder.build(), CollectionUtils.toMap(map))
    }
    TextComposables.StyledText(this, annotatedString, null, null, false, 0, 0)
}

/**
 * Branch order matters. Bundle is checked before CharSequence and Parcelable so it is stored as a
 * nested bundle. The primitive array types are checked before Array<*>. Array<*> is checked before
 * Serializable, so an object array goes to its typed putter when its component type allows.
 */
fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
    val result= Bundle(pairs.size)
    var elem: Pair<String, Any?>
    for (pair in pairs) {
        elem=pair
        val name: String = elem.first
        val value: Any?= elem.second
        // A null value is still stored under its key, as a null string.
        if (value == null) {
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
            // The runtime component type decides the putter, not the element values. For example,
            // an Array<Any> holding only Parcelables is rejected, because Any is not Serializable.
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
            SizeBundler.putSize(result, name, value)
        } else if (value is SizeF) {
            SizeBundler.putSizeF(result, name, value)
        } else {
            throw IllegalArgumentException("Illegal value type " + value.javaClass.canonicalName + " for key \"" + name + '\"')
        }
    }
    return result
}

fun setSpanSize(spannable: Spannable, unit: Long, density: DensityScope, start: Int, end: Int) {
    val type= TextUnitValue.type(unit)
    // Any unit type other than these two leaves the span unchanged.
    if (TextUnitType.matches(type, 4294967296L)) {
        spannable.setSpan(AbsoluteSizeSpan(RichTextConverter.roundFloatToInt(density.toPx(unit)), false), start, end, 33)
    } else if (TextUnitType.matches(type, 8589934592L)) {
        spannable.setSpan(RelativeSizeSpan(TextUnitValue.value(unit)), start, end, 33)
    }
}

fun setSpanColor(spannable: Spannable, color: Long, start: Int, end: Int) {
    // An unspecified color adds no span, so the text keeps its inherited color.
    if (color != Color2.Unspecified) {
        spannable.setSpan(ForegroundColorSpan(ColorPresets.toArgb(color)), start, end, 33)
    }
}

fun toPixels(unit: Long, dp: Float, density: DensityScope): Float {
    val type= TextUnitValue.type(unit)
    // The result is in the same scale as dp. Callers must handle NaN for unit types that match
    // neither branch.
    return if (TextUnitType.matches(type, 4294967296L)) {
        // Above a 1.05 font scale, the size is taken relative to dp's sp equivalent. For example,
        // if toSp(16) has value 8, a unit of value 12 gives 12 / 8 * 16 = 24.
        if (!(density.fontScale > 1.05)) {
            density.toPx(unit)
        } else {
            TextUnitValue.value(unit) / TextUnitValue.value(density.toSp(dp)) * dp
        }
    } else if (TextUnitType.matches(type, 8589934592L)) {
        // The value is a multiplier, so 1.5 with a dp of 16 gives 24.
        TextUnitValue.value(unit) * dp
    } else {
        Float.NaN
    }
}
