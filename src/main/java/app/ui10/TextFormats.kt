/*
 * Holds two string helpers: formatTemplate fills "%s" placeholders with its arguments and keeps
 * going when an argument's toString throws, and formatAddress joins a ServiceAddress into one or
 * two lines.
 */
@file:JvmName("TextFormats")
package app.ui10

import app.booking.model.ServiceAddress
import java.util.logging.Level
import java.util.logging.Logger

fun String.formatTemplate(vararg params: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val args = params as Array<Any?>
    // Each element of the params array is first replaced by its string form; if toString throws, a
    // warning is logged and the element becomes text naming its class, identity hash and exception
    // type.
    for (index in args.indices) {
        val arg = args[index]
        args[index] = if (arg == null) "null" else
            try {
                arg.toString()
            } catch (e: Exception) {
                // Default toString() behavior - see Object.toString()
                val objectToString =
                    "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                "<$objectToString threw ${e.javaClass.name}>"
            }
    }
    // The 16 characters per argument only set the starting capacity, and the builder grows as
    // needed.
    return buildString(length + args.size * 16) {
        var placeholderStart = 0
        var templateStart = 0
        // start substituting the arguments into the '%s' placeholders
        while (placeholderStart < args.size) {
            // Example: "a %s b %s".formatTemplate(1) gives "a 1 b %s", and "x
            // %s".formatTemplate(1, 2, null) gives "x 1 [2, null]".
            val placeholderIndex = this@formatTemplate.indexOf("%s", templateStart)
            if (placeholderIndex == -1) {
                break
            }
            append(this@formatTemplate, templateStart, placeholderIndex)
            append(args[placeholderStart++])
            templateStart = placeholderIndex + 2
        }
        append(this@formatTemplate, templateStart, this@formatTemplate.length)

        // if we run out of placeholders, append the extra args in square braces
        if (placeholderStart < args.size) {
            append(" [")
            append(args[placeholderStart++])
            while (placeholderStart < args.size) {
                append(", ")
                append(args[placeholderStart++])
            }
            append(']')
        }
    }
}

fun ServiceAddress.formatAddress(
    singleLine: Boolean,
): String? {
    // Returns null if the street, city or zip code is missing; otherwise it gives, for example,
    // "Main St, 12345 Town", with a line break after the comma when singleLine is false.
    return if (street != null && city != null && zipCode != null) {
        if (singleLine) {
            "$street, $zipCode $city"
        } else {
            "$street,\n$zipCode $city"
        }
    } else null
}
