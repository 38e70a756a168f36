/*
 * Returns true only when the input passes the length, blank and surrogate rule and then the
 * reserved-symbol check. valid starts as true, and each failing branch sets it to false. Both
 * patterns are compiled again on every call.
 */
package app.account2

import app.action3.Producer
import java.util.regex.Pattern

class UsernameValidator : Producer<Boolean> {
    fun isValidUsername(input: String): Boolean {
        val length = input.length
        var valid = true
        // Accepts 1 to 16 characters, not blank, without surrogate pairs (emoji) or reserved symbols
        if (1 <= length && length < 17 && !input.isBlank() &&
            !Pattern.compile("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+").matcher(input).find()
        ) {
            // The reserved characters are / \ ? @ : < > . * + = &. For example, "bob.smith" fails
            // on the dot, while "bob_smith" passes.
            val pattern = Pattern.compile("[\\/\\\\\\?\\@\\:\\<\\>\\.\\*\\+\\=\\&]")
            if (pattern.matcher(input).find()) {
                valid = false
            }
        } else {
            // Examples that end up here are "", "   " and a 17-character name.
            valid = false
        }
        return valid
    }

    override fun invoke() = isValidUsername((Unit as String))
}
