/*
 * Accepts a string only when it is at most 9 characters long and contains none of the symbols
 * listed in forbiddenSubstrings, where a space also counts as forbidden.
 */
package app.account2

import app.action3.Producer

class ForbiddenSubstringCheck : Producer<Boolean> {
    fun hasNoForbiddenSubstrings(input: String): Boolean {
        // A length check runs before any symbol scan, so "abcdefghij" (10 characters) is rejected
        // at once.
        if (input.length > 9) return false
        return forbiddenSubstrings.none { input.contains(it, false) }
    }

    companion object {
        @JvmField
        val forbiddenSubstrings = listOf(
            "^", "$", "|", "]", "[", "}", "{", "@", "&", "#", ":", ")", "(", "/", "\\", "*", ";", " ", "<", ">", ".", "-", "%"
        )
    }

    override fun invoke() = hasNoForbiddenSubstrings((Unit as String))
}
