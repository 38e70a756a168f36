/*
 * Maps heating zone states to enabled and visible flags, and fills %s placeholders in a template
 * without throwing on an argument whose toString fails.
 */
package app.ui10

import heating.BelroZoState
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Only preheating, auxiliary heating and ventilation count as enabled. The when is an exhaustive
 * expression over the enum, so adding a new state forces a choice here.
 */
internal fun BelroZoState.isEnabledState(): Boolean {
    return when (this) {
        BelroZoState.Preheating,
        BelroZoState.HeatingAuxiliary,
        BelroZoState.Ventilation -> true

        // An invalid or unsupported report counts as neither enabled nor visible, like Off.
        // (The two functions agree on every state of this enum.)
        BelroZoState.Invalid,
        BelroZoState.Off,
        BelroZoState.Unsupported -> false
    }
}

internal fun BelroZoState.isVisibleState(): Boolean {
    return when (this) {
        BelroZoState.Preheating,
        BelroZoState.HeatingAuxiliary,
        BelroZoState.Ventilation -> true

        BelroZoState.Invalid,
        BelroZoState.Off,
        BelroZoState.Unsupported -> false
    }
}

/**
 * Each argument becomes its string form and a null becomes "null". A toString that throws is
 * logged and replaced by a marker naming the argument's class, its identity hash and the exception
 * type.
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // the arguments are replaced in place by their string forms
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        // Adding two steps past the %s just filled, so the next search starts after it.
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(template, templateStart, template.length)
    // arguments without a placeholder are appended in brackets
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        for (rest in i + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}
