@file:JvmName("ScreenHelpersKt")

package app.ui10

// The ASCII case helpers of ScreenHelpers.kt (left out of the build: its tariff confirmation screen, which no file
// calls, needs a view model, its initializer and factory and a dependency scope that no file holds).

/** Compares ignoring case, folding only the ASCII letters A-Z and a-z. */
fun CharSequence.equalsIgnoreAsciiCase(other: String): Boolean {
    val length = this.length
    if (this === other) {
        return true
    }
    // Length is compared first because the loop indexes both strings by the same position.
    if (length != other.length) {
        return false
    }

    for (i in 0 until length) {
        val a = this[i]
        val b = other[i]
        if (a != b) {
            // Maps 'a'..'z' and 'A'..'Z' to 0..25; anything else lands outside that range.
            val folded = ((a.code or 0x20) - 97).toChar()
            // Equal-length but differing chars match only if the first is a letter and both fold
            // to the same index, so "A" and "a" match while "[" and "{" (same bit pattern apart
            // from 0x20) do not.
            if (folded >= '\u001a' || folded != ((b.code or 0x20) - 97).toChar()) {
                return false
            }
        }
    }

    return true
}

/** Lowercases only the ASCII letters A-Z; returns the same instance when nothing changes. */
fun String.lowercase(): String {
    val length = this.length

    for (start in 0 until length) {
        val c = this[start]
        // The copy is made only at the first uppercase letter; earlier characters are already
        // lowercase-safe and are carried over unchanged by toCharArray.
        if (c in 'A'..'Z') {
            val chars = this.toCharArray()
            for (i in start until length) {
                val ch = chars[i]
                if (ch in 'A'..'Z') {
                    // Clearing the 0x20 bit is reversed here by xor, which is correct only because
                    // the range check guarantees the bit is unset for 'A'..'Z'.
                    chars[i] = (ch.code xor 0x20).toChar()
                }
            }
            return String(chars)
        }
    }

    return this
}

/** Uppercases only the ASCII letters a-z; returns the same instance when nothing changes. */
fun String.uppercase(): String {
    val length = this.length

    for (start in 0 until length) {
        val c = this[start]
        if (c in 'a'..'z') {
            val chars = this.toCharArray()
            for (i in start until length) {
                val ch = chars[i]
                if (ch in 'a'..'z') {
                    // xor flips the 0x20 bit, valid only inside 'a'..'z' where that bit is set.
                    chars[i] = (ch.code xor 0x20).toChar()
                }
            }
            return String(chars)
        }
    }

    return this
}
