/*
 * Capitalizes a locale's display language name and checks list indexes, throwing
 * IndexOutOfBoundsException with a message naming the bad index and size when an index or range
 * falls outside a size.
 */
package app.ui10

import java.util.Locale

/**
 * The name is the language as written in the locale itself, and upper-casing uses the same locale,
 * so locale-specific rules apply.
 */
fun Locale.capitalizeDisplayLanguage(): String {
    val displayLanguage = getDisplayLanguage(this)
    if (displayLanguage.isNotEmpty()) {
        val firstChar = displayLanguage[0]
        // A first letter that is not lower case is left as it is
        if (!Character.isLowerCase(firstChar)) return displayLanguage

        var firstLetterStr = firstChar.toString().uppercase(this)
        // Upper-casing can yield several chars, e.g. 'ß' gives "SS", which here becomes "Ss".
        if (firstLetterStr.length > 1) {
            // U+0149 keeps its full upper-case form
            firstLetterStr =
                if (firstChar != '\u0149') firstLetterStr[0].toString() + firstLetterStr.substring(1).lowercase() else firstLetterStr
        } else {
            // When the locale's upper case matches the root one, title case is used; a
            // locale-specific result such as Turkish 'i' to 'İ' is kept.
            if (firstLetterStr == firstChar.toString().uppercase(Locale.ROOT)) {
                // Fall back to the title-case form of the character
                firstLetterStr = firstChar.titlecaseChar().toString()
            }
        }
        return firstLetterStr + displayLanguage.substring(1)
    }
    return displayLanguage
}

fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            when {
                index < 0 -> "%s (%s) must not be negative".formatTemplate("index", index)
                // A negative size with a non-negative index throws IllegalArgumentException
                // instead of IndexOutOfBoundsException.
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> "%s (%s) must be less than size (%s)".formatTemplate("index", index, size)
            }
        )
    }
}

/**
 * Positions may equal size, e.g. index 5 with size 5 passes, unlike in checkElementIndex.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }
}

fun badPositionIndex(index: Int, size: Int, desc: String): String = when {
    index < 0 -> "%s (%s) must not be negative".formatTemplate(desc, index)
    size < 0 -> throw IllegalArgumentException("negative size: $size")
    else -> "%s (%s) must not be greater than size (%s)".formatTemplate(desc, index, size)
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                // Start is reported first; e.g. start 2, end 1, size 5 passes both checks and
                // gives the end-before-start message.
                start < 0 || start > size -> badPositionIndex(start, size, "start index")
                end < 0 || end > size -> badPositionIndex(end, size, "end index")
                else -> "end index (%s) must not be less than start index (%s)".formatTemplate(end, start)
            }
        )
    }
}
